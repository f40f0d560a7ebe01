/*
 * Reads and writes GetServerTimeParams as a JSON object with no known keys.
 */
package kr.mellevo.protocol.server.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetServerTimeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetServerTimeParams>() {
  /**
   * With no names registered, selectName returns -1 for every key, so all input keys are skipped
   * and any object decodes to a fresh instance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(GetServerTimeParams)"

  override fun fromJson(reader: JsonReader): GetServerTimeParams {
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
    return GetServerTimeParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetServerTimeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output is always the empty object {}.
    writer.beginObject()
    writer.endObject()
  }
}
