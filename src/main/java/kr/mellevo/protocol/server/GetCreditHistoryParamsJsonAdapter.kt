/*
 * Moshi adapter for GetCreditHistoryParams as a JSON object with optional "limit" and "nextToken"
 * names. While reading, it records in a bit mask which names appeared. If both appeared, it calls
 * the primary constructor. Otherwise it reflectively calls the Kotlin defaults constructor and
 * passes the mask, so each absent property takes its declared default. The looked-up constructor
 * is stored in the volatile constructorRef for later calls. Writing always emits both names and
 * leaves any null values to the nullable adapters.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class GetCreditHistoryParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCreditHistoryParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "nextToken")
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> = moshi.adapter(
    Int32Value::class.java,
    emptySet(),
    "limit",
  )

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

  @Volatile
  private var constructorRef: Constructor<GetCreditHistoryParams>? = null

  override fun fromJson(reader: JsonReader): GetCreditHistoryParams {
    var limit: Int32Value? = null
    var nextToken: StringValue? = null
    // Each property read clears its bit; any bit still set means that property takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, because the name was present.
          limit = nullableInt32ValueAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0, the limit bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          nextToken = nullableStringValueAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1, the nextToken bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both names read, mask0 is -1 and 0xfffffffe and 0xfffffffd, which is 0xfffffffc. With
    // only "limit" read, mask0 stays 0xfffffffe, so bit 1 asks the defaults constructor to use
    // nextToken's default.
    if (mask0 == 0xfffffffc.toInt()) {
      return GetCreditHistoryParams(
        limit = limit,
        nextToken = nextToken,
      )
    }
    // The defaults constructor takes both properties, the int mask and a marker parameter, which
    // receives null here.
    @Suppress("UNCHECKED_CAST")
    return (constructorRef ?:
        GetCreditHistoryParams::class.java.getDeclaredConstructor(
      Int32Value::class.java,
      StringValue::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER,
    ).also { constructorRef = it })
        .newInstance(limit, nextToken, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GetCreditHistoryParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit")
    nullableInt32ValueAdapter.toJson(writer, value_.limit)
    writer.name("nextToken")
    nullableStringValueAdapter.toJson(writer, value_.nextToken)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetCreditHistoryParams)"
}
