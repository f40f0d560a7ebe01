/*
 * Converts ZoneDetail to and from a JSON object with ten named fields, delegating each value to a
 * Moshi adapter for its type. fromJson reads fields in any order into local variables and records
 * in a bitmask which of the four defaulted parameters were present. It then calls either the
 * ordinary constructor or a cached reflective constructor that fills in the missing defaults.
 * toJson writes all ten fields in one fixed order, and the only mutable state is the cached
 * constructor reference.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Location
import kr.mellevo.protocol.ServiceType

/**
 * # ZoneDetailJsonAdapter
 * ZoneDetail json adapter
 */
public class ZoneDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneDetail>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on that index, so reordering this list requires renumbering those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "state", "location", "alias", "serviceTypes", "entranceType", "parkingType",
      "parkingTypeTags", "mainImageUrls")

  /**
   * One instance is shared by id, name and alias.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val zoneStateAdapter: JsonAdapter<ZoneState> = moshi.adapter(ZoneState::class.java,
      emptySet(), "state")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java), emptySet(),
      "serviceTypes")

  private val parkingEntranceTypeAdapter: JsonAdapter<ParkingEntranceType> =
      moshi.adapter(ParkingEntranceType::class.java, emptySet(), "entranceType")

  private val zoneParkingTypeAdapter: JsonAdapter<ZoneParkingType> =
      moshi.adapter(ZoneParkingType::class.java, emptySet(), "parkingType")

  /**
   * One instance is shared by parkingTypeTags and mainImageUrls.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "parkingTypeTags")

  @Volatile
  private var constructorRef: Constructor<ZoneDetail>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZoneDetail)"

  override fun fromJson(reader: JsonReader): ZoneDetail {
    var id: String? = null
    var name: String? = null
    var state: ZoneState? = null
    var location: Location? = null
    var alias: String? = null
    var serviceTypes: List<ServiceType>? = null
    var entranceType: ParkingEntranceType? = null
    var parkingType: ZoneParkingType? = null
    var parkingTypeTags: List<String>? = null
    var mainImageUrls: List<String>? = null
    // Starts with every bit set. Bits 3, 5, 8 and 9 match the constructor positions of location,
    // serviceTypes, parkingTypeTags and mainImageUrls, and each bit is cleared when its name
    // appears. This happens even when the value is a JSON null, so an explicit null replaces the
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Non-null fields reject a JSON null at once with unexpectedNull, while an absent field is
        // only caught after the loop by missingProperty; a repeated name overwrites the earlier
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> state = zoneStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        3 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias",
            reader)
        5 -> {
          serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> entranceType = parkingEntranceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entranceType",
            "entranceType", reader)
        7 -> parkingType = zoneParkingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parkingType",
            "parkingType", reader)
        8 -> {
          parkingTypeTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          mainImageUrls = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when all four tracked bits are cleared. For example, if only location
    // and serviceTypes were present, mask0 is 0xffffffd7, so the else branch runs. Bits 8 and 9
    // are still set, so the constructor uses the defaults of parkingTypeTags and mainImageUrls.
    if (mask0 == 0xfffffcd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ZoneDetail(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          location = location,
          alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
          serviceTypes = serviceTypes,
          entranceType = entranceType ?: throw Util.missingProperty("entranceType", "entranceType", reader),
          parkingType = parkingType ?: throw Util.missingProperty("parkingType", "parkingType", reader),
          parkingTypeTags = parkingTypeTags,
          mainImageUrls = mainImageUrls
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ZoneDetail> = this.constructorRef
          ?: ZoneDetail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          ZoneState::class.java, Location::class.java, String::class.java, List::class.java,
          ParkingEntranceType::class.java, ZoneParkingType::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The same missing-property checks run here as in the direct path. mask0 is passed as the
      // int argument whose set bits select defaults, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          location,
          alias ?: throw Util.missingProperty("alias", "alias", reader),
          serviceTypes,
          entranceType ?: throw Util.missingProperty("entranceType", "entranceType", reader),
          parkingType ?: throw Util.missingProperty("parkingType", "parkingType", reader),
          parkingTypeTags,
          mainImageUrls,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null value throws instead of writing a JSON null, so callers that need nulls must wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ZoneDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written in a fixed order regardless of the values, and nullable fields
    // hand their null to their adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("state")
    zoneStateAdapter.toJson(writer, value_.state)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("alias")
    stringAdapter.toJson(writer, value_.alias)
    writer.name("serviceTypes")
    nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)
    writer.name("entranceType")
    parkingEntranceTypeAdapter.toJson(writer, value_.entranceType)
    writer.name("parkingType")
    zoneParkingTypeAdapter.toJson(writer, value_.parkingType)
    writer.name("parkingTypeTags")
    nullableListOfStringAdapter.toJson(writer, value_.parkingTypeTags)
    writer.name("mainImageUrls")
    nullableListOfStringAdapter.toJson(writer, value_.mainImageUrls)
    writer.endObject()
  }
}
