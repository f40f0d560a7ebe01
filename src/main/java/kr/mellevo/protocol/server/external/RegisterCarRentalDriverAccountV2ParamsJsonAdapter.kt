/*
 * Converts RegisterCarRentalDriverAccountV2Params to and from a JSON object through Moshi, using a
 * string adapter for carRentalId and DriverId and list adapters for the three driver fields.
 * Reading records which optional fields appeared in a bit mask and then picks one of two
 * constructors. Writing always emits all four names in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class RegisterCarRentalDriverAccountV2ParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterCarRentalDriverAccountV2Params>() {
  /**
   * The index of each name here is the branch number returned by selectName in fromJson, so the
   * two orders must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalId", "driver",
      "fellowDriver", "additionalDrivers")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carRentalId")

  private val nullableDriverIdAdapter: JsonAdapter<DriverId?> =
      moshi.adapter(DriverId::class.java, emptySet(), "driver")

  private val nullableListOfDriverIdAdapter: JsonAdapter<List<DriverId>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DriverId::class.java),
      emptySet(), "additionalDrivers")

  /**
   * Cached lazily on the first read that needs defaults; if two threads race, both look up the
   * same constructor and one reference wins.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterCarRentalDriverAccountV2Params>? = null

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RegisterCarRentalDriverAccountV2Params")
      append(')') }

  public override fun fromJson(reader: JsonReader): RegisterCarRentalDriverAccountV2Params {
    // Starts with every bit set; bits 1, 2 and 3 stand for driver, fellowDriver and
    // additionalDrivers and are cleared when that name is read, even if its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    var carRentalId: String? = null
    var driver: DriverId? = null
    var fellowDriver: DriverId? = null
    var additionalDrivers: List<DriverId>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while a key that never appears fails later through
        // missingProperty.
        0 -> carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
            "carRentalId", reader)
        1 -> {
          driver = nullableDriverIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          fellowDriver = nullableDriverIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionalDrivers = nullableListOfDriverIdAdapter.fromJson(reader)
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
    // Equality means bits 1 to 3 were all cleared, so every optional field came from the JSON; bit
    // 0 (carRentalId, which has no default) is never cleared.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegisterCarRentalDriverAccountV2Params(
          carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
          driver = driver,
          fellowDriver = fellowDriver,
          additionalDrivers = additionalDrivers)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RegisterCarRentalDriverAccountV2Params::class.java.getDeclaredConstructor(String::class.java, DriverId::class.java, DriverId::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their declared
      // defaults; for example, if only driver was read, the mask is 0xfffffffd, so bits 2 and 3
      // stay set and fellowDriver and additionalDrivers take their defaults.
      return localConstructor.newInstance(
          carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
          driver,
          fellowDriver,
          additionalDrivers,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: RegisterCarRentalDriverAccountV2Params?): Unit {
    if (`value_` == null) {
      // Only non-null values are accepted here, so a nullable value must go through a null-safe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalId")
    stringAdapter.toJson(writer, value_.carRentalId)
    writer.name("driver")
    nullableDriverIdAdapter.toJson(writer, value_.driver)
    writer.name("fellowDriver")
    nullableDriverIdAdapter.toJson(writer, value_.fellowDriver)
    writer.name("additionalDrivers")
    nullableListOfDriverIdAdapter.toJson(writer, value_.additionalDrivers)
    writer.endObject()
  }
}
