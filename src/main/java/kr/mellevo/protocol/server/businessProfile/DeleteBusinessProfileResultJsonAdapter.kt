/*
 * Reads and writes DeleteBusinessProfileResult as an empty JSON object. Reading accepts any keys
 * and discards them, so extra fields in a response do not fail parsing; writing always produces an
 * empty object.
 */
package kr.mellevo.protocol.server.businessProfile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteBusinessProfileResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteBusinessProfileResult>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): DeleteBusinessProfileResult {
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
    return DeleteBusinessProfileResult()
  }

  override fun toJson(writer: JsonWriter, value_: DeleteBusinessProfileResult?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeleteBusinessProfileResult)"
}
