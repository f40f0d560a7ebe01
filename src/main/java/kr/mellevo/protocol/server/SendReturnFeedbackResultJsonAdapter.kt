/*
 * Moshi adapter for the fieldless SendReturnFeedbackResult: reading accepts any JSON object and
 * ignores its content, and writing always emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendReturnFeedbackResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendReturnFeedbackResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SendReturnFeedbackResult").append(')') }

  override fun fromJson(reader: JsonReader): SendReturnFeedbackResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // With no names in options, every name yields -1, so each member of the object is skipped,
      // nested values included.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendReturnFeedbackResult()
  }

  override fun toJson(writer: JsonWriter, value_: SendReturnFeedbackResult?) {
    // A null value is refused instead of written as JSON null; callers needing that must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
