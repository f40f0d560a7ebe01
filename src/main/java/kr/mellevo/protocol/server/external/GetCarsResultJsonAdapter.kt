/*
 * Converts GetCarsResult to and from a JSON object with the keys cars and nextToken, handing each
 * value to an adapter taken from the supplied Moshi instance. While reading, it records in a bit
 * mask which keys appeared, then chooses between the plain constructor and a reflective defaults
 * constructor. That constructor is looked up once and cached in constructorRef.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class GetCarsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarsResult>() {
  /**
   * The order matters because selectName returns 0 for cars and 1 for nextToken, and fromJson
   * switches on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cars", "nextToken")

  private val nullableListOfCarAdapter: JsonAdapter<List<Car>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Car::class.java), emptySet(),
      "cars")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  /**
   * Volatile, so a constructor found on one thread is seen by others; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GetCarsResult>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetCarsResult").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): GetCarsResult {
    var cars: List<Car>? = null
    var nextToken: StringValue? = null
    // Each set bit marks a parameter not yet read. Reading cars clears bit 0 and reading nextToken
    // clears bit 1, even when the JSON value is null, so an explicit null is passed through
    // instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cars = nullableListOfCarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen, the mask is 0xfffffffc. If only cars arrived, mask0 stays
    // 0xfffffffe, so bit 1 is still set, and the reflective path lets nextToken take its declared
    // default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GetCarsResult(cars, nextToken)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetCarsResult> = this.constructorRef ?:
          GetCarsResult::class.java.getDeclaredConstructor(List::class.java, StringValue::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(cars, nextToken, mask0, null)
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: GetCarsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cars")
    nullableListOfCarAdapter.toJson(writer, value_.cars)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}
