/*
 * Reads and writes DeleteCorpGroupResult as a JSON object with no known keys. Reading discards
 * every name and value inside the object, so any object body yields a new instance. Writing always
 * emits an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteCorpGroupResultJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCorpGroupResult>() {
  /**
   * With no names in the options, selectName returns -1 for every key.
   */
  private val options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DeleteCorpGroupResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteCorpGroupResult()
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCorpGroupResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteCorpGroupResult)"
}
