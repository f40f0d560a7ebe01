/*
 * Moshi adapter for DeleteCorpGroupMemberResult that expects a JSON object, skips every member in
 * it and returns a new instance each time. Writing produces an empty object {}.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeleteCorpGroupMemberResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteCorpGroupMemberResult>() {
  /**
   * Because the option list is empty, every name selects -1 and is skipped with its value,
   * including nested values.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DeleteCorpGroupMemberResult {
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
    return DeleteCorpGroupMemberResult()
  }

  override fun toJson(writer: JsonWriter, value: DeleteCorpGroupMemberResult?) {
    // Null values are rejected, so callers that need null must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCorpGroupMemberResult)"
}
