/*
 * Converts the field-less AddCheckOutTaskResult to and from JSON with Moshi. Reading accepts any
 * object and throws away its keys, and writing always emits {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCheckOutTaskResultJsonAdapter(moshi: Moshi) : JsonAdapter<AddCheckOutTaskResult>() {
  /**
   * With no known names, selectName returns -1 for every key, so the loop skips each name and
   * value; {"a":1} still yields a new instance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(AddCheckOutTaskResult)"

  override fun fromJson(reader: JsonReader): AddCheckOutTaskResult {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    return AddCheckOutTaskResult()
  }

  override fun toJson(writer: JsonWriter, value_: AddCheckOutTaskResult?) {
    // Null input is rejected, so callers that need null support must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
