/*
 * Converts GetServerTimeResult to and from JSON with a single serverTimeMs key, delegating the
 * value to Moshi's Int64Value adapter. fromJson records in a bitmask whether the key appeared and
 * picks the constructor from that, while toJson writes the key every time.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int64Value

class GetServerTimeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetServerTimeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "serverTimeMs"
  )

  private val nullableInt64ValueAdapter: JsonAdapter<Int64Value?> =
      moshi.adapter(Int64Value::class.java, emptySet(), "serverTimeMs")

  @Volatile
  private var constructorRef: Constructor<GetServerTimeResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetServerTimeResult)"

  override fun fromJson(reader: JsonReader): GetServerTimeResult {
    var serverTimeMs: Int64Value? = null
    // Bit 0 is cleared only when serverTimeMs is read, whether its value is an object or an
    // explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serverTimeMs = nullableInt64ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Key present (mask 0xfffffffe) calls the constructor directly; key absent leaves mask at -1,
    // so the else branch passes it to the reflected constructor, which applies the declared
    // default of null.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetServerTimeResult(
          serverTimeMs
      )
    } else {
      val localConstructor: Constructor<GetServerTimeResult> = this.constructorRef ?:
          GetServerTimeResult::class.java.getDeclaredConstructor(Int64Value::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          serverTimeMs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetServerTimeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serverTimeMs")
    nullableInt64ValueAdapter.toJson(writer, value_.serverTimeMs)
    writer.endObject()
  }
}
