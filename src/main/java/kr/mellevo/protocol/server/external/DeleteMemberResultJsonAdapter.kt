/*
 * Maps a delete-member result to and from an empty JSON object. The result has no properties, so
 * fromJson only checks the object's braces and skips every key, and toJson writes {}.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class DeleteMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteMemberResult>() {
  private val options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DeleteMemberResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // options is empty, so selectName returns -1 for every key and each name and value is
      // skipped; for example {"ok":true} still yields a result.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteMemberResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteMemberResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteMemberResult)"
}
