/*
 * Converts Car values to and from JSON objects through Moshi. Each value type gets one delegate
 * adapter, resolved once when this adapter is built. fromJson matches names by index against a
 * fixed options table and keeps each value in a local. A bit mask records whether
 * availableLicenseTypes and parentClassId were seen. If both were seen, the adapter calls the
 * regular constructor; otherwise it calls a cached reflective constructor so Kotlin supplies the
 * missing defaults. toJson writes all fourteen properties in the same fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
  /**
   * The position of each name here is the number that selectName returns, so it must match the
   * when branches in fromJson; for example, "zoneId" is index 4 and branch 4 handles it. Any name
   * not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "carNumber",
      "classId", "zoneId", "ageLimit", "availableLicenseTypes", "capacity",
      "totalTraveledDistance", "powerSource", "oilLevel", "batteryVolt", "registrationImageUrl",
      "parentClassId")

  /**
   * Shared by every String property in fromJson and toJson, not only id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by ageLimit, capacity, totalTraveledDistance, oilLevel and batteryVolt; fromJson still
   * guards its result against null and throws unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ageLimit")

  /**
   * Unlike the other properties, a JSON null read through this adapter is stored without error.
   */
  private val nullableListOfTypeAdapter: JsonAdapter<List<DriverLicense.Type>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DriverLicense.Type::class.java),
      emptySet(), "availableLicenseTypes")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "parentClassId")

  /**
   * Caches the reflective constructor lookup across calls. Volatile makes a value stored by one
   * thread visible to others; two threads that race may each do the lookup, and the last write
   * stays.
   */
  @Volatile
  private var constructorRef: Constructor<Car>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Car)"

  /**
   * Reads exactly one JSON object. If a name appears twice, the later value overwrites the earlier
   * one. A JSON null for a required property fails at once with unexpectedNull, while a property
   * that is absent fails only after the whole object is read, with missingProperty.
   */
  override fun fromJson(reader: JsonReader): Car {
    // A null local means the property has not been seen yet, except for the two nullable ones,
    // whose mask bits tell seen-as-null apart from absent.
    var id: String? = null
    var name: String? = null
    var carNumber: String? = null
    var classId: String? = null
    var zoneId: String? = null
    var ageLimit: Int? = null
    var availableLicenseTypes: List<DriverLicense.Type>? = null
    var capacity: Int? = null
    var totalTraveledDistance: Int? = null
    var powerSource: String? = null
    var oilLevel: Int? = null
    var batteryVolt: Int? = null
    var registrationImageUrl: String? = null
    var parentClassId: StringValue? = null
    // Each bit set in mask0 tells the synthetic constructor to use the default for the parameter
    // at that position. All bits start set, and a bit is cleared only when its property appears in
    // the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> carNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("carNumber", "carNumber", reader)
        3 -> classId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("classId", "classId", reader)
        4 -> zoneId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("zoneId", "zoneId", reader)
        5 -> ageLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageLimit",
            "ageLimit", reader)
        6 -> {
            availableLicenseTypes = nullableListOfTypeAdapter.fromJson(reader)
            // 0xffffffbf is -1 with bit 6 cleared, matching availableLicenseTypes at parameter
            // position 6. The bit is cleared even when the value read is null, so an explicit JSON
            // null replaces the default.
            mask0 = mask0 and 0xffffffbf.toInt()
          } 
        7 -> capacity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capacity",
            "capacity", reader)
        8 -> totalTraveledDistance = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalTraveledDistance", "totalTraveledDistance", reader)
        9 -> powerSource = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("powerSource", "powerSource", reader)
        10 -> oilLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oilLevel",
            "oilLevel", reader)
        11 -> batteryVolt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryVolt",
            "batteryVolt", reader)
        12 -> registrationImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("registrationImageUrl", "registrationImageUrl", reader)
        13 -> {
            parentClassId = nullableStringValueAdapter.fromJson(reader)
            // 0xffffdfff clears bit 13, the position of parentClassId, which is the last of the
            // fourteen parameters.
            mask0 = mask0 and 0xffffdfff.toInt()
          } 
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext call starts at the following name.
          reader.skipValue()
        }
      }
    }
    // Every required property check runs only after the closing brace, so a missing property is
    // reported only once the entire object has been consumed.
    reader.endObject()
    // 0xffffdfbf is -1 with bits 6 and 13 both cleared, meaning both defaulted properties were
    // present. For example, JSON with availableLicenseTypes but no parentClassId leaves the mask
    // at 0xffffffbf, so the reflective path runs with bit 13 still set and parentClassId gets its
    // default. That constructor takes the fourteen parameters, then an Int mask, then a marker,
    // and the argument list must follow the same order.
    if (mask0 == 0xffffdfbf.toInt()) {
      // All parameters with default values are present, so the regular constructor can be used.
      return Car(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          carNumber = carNumber ?: throw Util.missingProperty("carNumber", "carNumber", reader),
          classId = classId ?: throw Util.missingProperty("classId", "classId", reader),
          zoneId = zoneId ?: throw Util.missingProperty("zoneId", "zoneId", reader),
          ageLimit = ageLimit ?: throw Util.missingProperty("ageLimit", "ageLimit", reader),
          availableLicenseTypes = availableLicenseTypes,
          capacity = capacity ?: throw Util.missingProperty("capacity", "capacity", reader),
          totalTraveledDistance = totalTraveledDistance ?: throw
              Util.missingProperty("totalTraveledDistance", "totalTraveledDistance", reader),
          powerSource = powerSource ?: throw Util.missingProperty("powerSource", "powerSource",
              reader),
          oilLevel = oilLevel ?: throw Util.missingProperty("oilLevel", "oilLevel", reader),
          batteryVolt = batteryVolt ?: throw Util.missingProperty("batteryVolt", "batteryVolt",
              reader),
          registrationImageUrl = registrationImageUrl ?: throw
              Util.missingProperty("registrationImageUrl", "registrationImageUrl", reader),
          parentClassId = parentClassId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Car> = this.constructorRef ?:
          Car::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 and null fill the Int mask and DefaultConstructorMarker slots. The
      // argument order must match the parameter types looked up above.
      return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader), carNumber ?: throw
          Util.missingProperty("carNumber", "carNumber", reader), classId ?: throw
          Util.missingProperty("classId", "classId", reader), zoneId ?: throw
          Util.missingProperty("zoneId", "zoneId", reader), ageLimit ?: throw
          Util.missingProperty("ageLimit", "ageLimit", reader), availableLicenseTypes, capacity ?:
          throw Util.missingProperty("capacity", "capacity", reader), totalTraveledDistance ?:
          throw Util.missingProperty("totalTraveledDistance", "totalTraveledDistance", reader),
          powerSource ?: throw Util.missingProperty("powerSource", "powerSource", reader),
          oilLevel ?: throw Util.missingProperty("oilLevel", "oilLevel", reader), batteryVolt ?:
          throw Util.missingProperty("batteryVolt", "batteryVolt", reader),
          registrationImageUrl ?: throw Util.missingProperty("registrationImageUrl",
          "registrationImageUrl", reader), parentClassId, mask0, null)
    }
  }

  /**
   * Writes a non-null Car only; callers that need null support must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Car?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("carNumber")
    stringAdapter.toJson(writer, value_.carNumber)
    writer.name("classId")
    stringAdapter.toJson(writer, value_.classId)
    writer.name("zoneId")
    stringAdapter.toJson(writer, value_.zoneId)
    writer.name("ageLimit")
    intAdapter.toJson(writer, value_.ageLimit)
    writer.name("availableLicenseTypes")
    // Null values go through the delegate adapters, so whether the name is kept for a null is
    // decided by the writer's serializeNulls setting.
    nullableListOfTypeAdapter.toJson(writer, value_.availableLicenseTypes)
    writer.name("capacity")
    intAdapter.toJson(writer, value_.capacity)
    writer.name("totalTraveledDistance")
    intAdapter.toJson(writer, value_.totalTraveledDistance)
    writer.name("powerSource")
    stringAdapter.toJson(writer, value_.powerSource)
    writer.name("oilLevel")
    intAdapter.toJson(writer, value_.oilLevel)
    writer.name("batteryVolt")
    intAdapter.toJson(writer, value_.batteryVolt)
    writer.name("registrationImageUrl")
    stringAdapter.toJson(writer, value_.registrationImageUrl)
    writer.name("parentClassId")
    // The output names and order match the options table, so toJson output read back by fromJson
    // takes the regular constructor path.
    nullableStringValueAdapter.toJson(writer, value_.parentClassId)
    writer.endObject()
  }
}
