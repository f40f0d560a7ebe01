/*
 * Moshi adapter for DeleteCorpCardResult that reads a JSON object by discarding every member it
 * holds and writes that result back as an empty object {}.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeleteCorpCardResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteCorpCardResult>() {
  /**
   * With no names registered, selectName returns -1 for every name, so each member is skipped
   * along with its value.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DeleteCorpCardResult {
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
    // The result is built with no arguments, so nothing read from the input affects it.
    return DeleteCorpCardResult()
  }

  override fun toJson(writer: JsonWriter, value: DeleteCorpCardResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCorpCardResult)"
}
