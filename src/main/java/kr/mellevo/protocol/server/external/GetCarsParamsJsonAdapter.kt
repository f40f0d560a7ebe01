/*
 * Converts GetCarsParams to and from a JSON object with the keys "limit" and "nextToken", handing
 * each value to an adapter obtained from the given Moshi instance. While reading, fromJson records
 * in a bit mask which keys appeared. If both keys appeared, it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor reflectively, so that any missing property
 * takes its declared default. That reflected constructor is looked up once and then cached.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

public class GetCarsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarsParams>() {
  /**
   * The positions in this list are the indices that selectName returns, so 0 means limit and 1
   * means nextToken in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken")

  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(Int32Value::class.java, emptySet(), "limit")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(),
      "nextToken")

  @Volatile
  private var constructorRef: Constructor<GetCarsParams>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GetCarsParams").append(')') }

  override fun fromJson(reader: JsonReader): GetCarsParams {
    var limit: Int32Value? = null
    var nextToken: StringValue? = null
    // Starts with all bits set; bit 0 is cleared when limit is read and bit 1 when nextToken is
    // read. Example: only limit present gives 0xfffffffe (-2), neither key gives -1, and both keys
    // give 0xfffffffc (-4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          limit = nullableInt32ValueAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // instead of being replaced by the default.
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
    // This is true only when both bits 0 and 1 are cleared, meaning every property came from the
    // JSON.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetCarsParams(
          limit = limit,
          nextToken = nextToken
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<GetCarsParams> = this.constructorRef ?:
        GetCarsParams::class.java.getDeclaredConstructor(Int32Value::class.java, StringValue::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 tell the defaults constructor which arguments to replace with their
    // defaults; the trailing null fills its marker parameter.
    return localConstructor.newInstance(
        limit,
        nextToken,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: GetCarsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, even when a property is null, leaving the handling of
    // null values to the nested adapters.
    writer.beginObject()
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value_.limit)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }
}
