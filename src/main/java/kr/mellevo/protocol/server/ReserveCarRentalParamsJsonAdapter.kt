/*
 * Converts ReserveCarRentalParams to and from a JSON object with four optional keys, each handled
 * by a nullable adapter from the supplied Moshi. fromJson reads the keys in any order, skips
 * unknown ones, and records in a bitmask which of the four defaulted parameters appeared. If all
 * four appeared, it calls the constructor directly. Otherwise it passes the mask to a reflected
 * defaults-aware constructor, cached in constructorRef, so that missing keys take their declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class ReserveCarRentalParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReserveCarRentalParams>() {
  /**
   * selectName returns the position in this list, and the when branches and mask bits follow it:
   * itinerary is bit 0, metadata bit 1, billing bit 2 and memo bit 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itinerary", "metadata", "billing",
      "memo")

  private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(Itinerary::class.java,
      emptySet(), "itinerary")

  private val nullableCarRentalMetadataAdapter: JsonAdapter<CarRentalMetadata?> =
      moshi.adapter(CarRentalMetadata::class.java, emptySet(), "metadata")

  private val nullableRentalBillingAdapter: JsonAdapter<RentalBilling?> =
      moshi.adapter(RentalBilling::class.java, emptySet(), "billing")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "memo")

  @Volatile
  private var constructorRef: Constructor<ReserveCarRentalParams>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"ReserveCarRentalParams"})"

  public override fun fromJson(reader: JsonReader): ReserveCarRentalParams {
    var itinerary: Itinerary? = null
    var metadata: CarRentalMetadata? = null
    var billing: RentalBilling? = null
    var memo: StringValue? = null
    // All bits start set, and each recognised key clears its own bit, whether its value is an
    // object or an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itinerary = nullableItineraryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          metadata = nullableCarRentalMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          billing = nullableRentalBillingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          memo = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input holding only itinerary and memo gives mask0 = -1 and not 1 and not 8 =
    // 0xfffffff6. That fails this test, so the reflective path runs with bits 1 and 2 still set,
    // and metadata and billing take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ReserveCarRentalParams(
          itinerary = itinerary,
          metadata = metadata,
          billing = billing,
          memo = memo
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ReserveCarRentalParams::class.java.getDeclaredConstructor(Itinerary::class.java,
        CarRentalMetadata::class.java, RentalBilling::class.java, StringValue::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the marker parameter that tells the synthetic constructor apart from
    // the public one.
    return localConstructor.newInstance(
        itinerary,
        metadata,
        billing,
        memo,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReserveCarRentalParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed to their adapters too; the writer's serializeNulls setting decides
    // whether they appear as JSON nulls or are dropped.
    writer.beginObject()
    writer.name("itinerary")
    nullableItineraryAdapter.toJson(writer, value_.itinerary)
    writer.name("metadata")
    nullableCarRentalMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("billing")
    nullableRentalBillingAdapter.toJson(writer, value_.billing)
    writer.name("memo")
    nullableStringValueAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
