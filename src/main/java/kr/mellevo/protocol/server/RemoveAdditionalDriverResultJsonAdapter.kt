/*
 * Reads and writes RemoveAdditionalDriverResult as a JSON object whose contents are ignored. Any
 * object decodes to a new empty result, and encoding always writes {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoveAdditionalDriverResultJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveAdditionalDriverResult>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each entry is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(RemoveAdditionalDriverResult)"

  /**
   * This never returns null despite its nullable type, and input that is not an object fails in
   * beginObject.
   */
  override fun fromJson(reader: JsonReader): RemoveAdditionalDriverResult? {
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
    return RemoveAdditionalDriverResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveAdditionalDriverResult?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }
}
