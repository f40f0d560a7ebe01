/*
 * Reads and writes ExpireRequestResult as a JSON object with a single key, result, whose value may
 * be null. fromJson records in mask0 whether that key appeared, which keeps an absent key apart
 * from an explicit null. An absent key falls back to the data class default through the defaults
 * constructor, while a present key, even a null one, goes to the plain constructor.
 */
package kr.mellevo.protocol.server.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpireRequestResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpireRequestResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableResultAdapter: JsonAdapter<Result?> =
      moshi.adapter(Result::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<ExpireRequestResult>? = null

  override fun fromJson(reader: JsonReader): ExpireRequestResult {
    // With all bits set, no defaulted parameter has been supplied yet. Clearing bit 0 records that
    // result was read.
    var mask0 = -1
    var result: Result? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = nullableResultAdapter.fromJson(reader)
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
    // mask0 equals the cleared value only when result was present. For example, an input of {}
    // leaves mask0 at -1 and takes the reflective path.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExpireRequestResult(
          result = result
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ExpireRequestResult> =
          this.constructorRef ?:
          ExpireRequestResult::class.java.getDeclaredConstructor(Result::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is cached in the volatile field so later calls skip the lookup. If
              // two threads race here, the only cost is looking it up twice.
              this.constructorRef = it
          }
      localConstructor.newInstance(
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExpireRequestResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ExpireRequestResult").append(')')
    }
}
