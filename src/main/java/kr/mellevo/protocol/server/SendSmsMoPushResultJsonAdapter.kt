/*
 * Moshi adapter for SendSmsMoPushResult that reads any JSON object by discarding every member and
 * writes an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendSmsMoPushResultJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsMoPushResult>() {
  /**
   * Empty options, so selectName returns -1 for every name and each member is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): SendSmsMoPushResult? {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built with no arguments because the type has no fields; {"a":1} and {} both yield a new
    // instance.
    return SendSmsMoPushResult(
        )
  }

  override fun toJson(writer: JsonWriter, value_: SendSmsMoPushResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SendSmsMoPushResult"})"
}
