/*
 * Converts CheckUserIdDuplicatedParams to and from a JSON object with one string member, "userId".
 * fromJson matches member names against a prebuilt options table and hands the value to a String
 * adapter taken from the Moshi instance. toJson writes that same single member.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckUserIdDuplicatedParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckUserIdDuplicatedParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckUserIdDuplicatedParams").append(')') }

  override fun fromJson(reader: JsonReader): CheckUserIdDuplicatedParams {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "userId" and -1 for any other name, and the reader skips those
      // names and their values.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull(
                "userId",
                "userId",
                reader
            )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A userId that is absent throws here, and an explicit JSON null has already thrown while
    // reading, so every result has a non-null userId.
    return CheckUserIdDuplicatedParams(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckUserIdDuplicatedParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
