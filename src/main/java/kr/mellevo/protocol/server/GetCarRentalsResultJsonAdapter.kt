/*
 * Moshi adapter that turns GetCarRentalsResult to and from a JSON object. fromJson matches each
 * key against options by index and skips unknown keys with their values. It records which of the
 * two keys appeared by clearing bits in a mask. That mask decides whether to call the primary
 * constructor or a reflective default-filling one. toJson always writes both names, each through
 * its own value adapter.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetCarRentalsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarRentalsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carRentals", "nextToken")
  private val nullableListOfCarRentalCompactAdapter: JsonAdapter<List<CarRentalCompact>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalCompact::class.java), emptySet(), "carRentals")
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "nextToken")
  /**
   * Caches the reflective constructor after the first lookup. Volatile makes the cached value
   * visible to other threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarRentalsResult>? = null
  override fun toString() = "GeneratedJsonAdapter(GetCarRentalsResult)"
  override fun fromJson(reader: JsonReader): GetCarRentalsResult {
    reader.beginObject()
    var carRentals: List<CarRentalCompact>? = null
    var nextToken: StringValue? = null
    // A cleared bit marks a property present in the JSON; missing ones take their defaults
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          carRentals = nullableListOfCarRentalCompactAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Bit 0 stands for carRentals and bit 1 for nextToken. With both keys present the mask is -4
    // (0xfffffffc), so the plain constructor is used. If only carRentals appeared, the mask is -2
    // and the next branch runs.
    return if (mask0 == 0xfffffffc.toInt()) {
      GetCarRentalsResult(
        carRentals = carRentals,
        nextToken = nextToken
      )
    } else {
      // The lookup takes the two fields, an int mask and Moshi's marker class. newInstance passes
      // mask0 so that properties whose bits are still set get their declared defaults.
      val localConstructor: Constructor<GetCarRentalsResult> = this.constructorRef ?: GetCarRentalsResult::class.java.getDeclaredConstructor(List::class.java, StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        carRentals,
        nextToken,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetCarRentalsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentals")
    nullableListOfCarRentalCompactAdapter.toJson(writer, value_.carRentals)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}
