/*
 * Moshi adapter that reads any JSON object as an empty UpdatePushAsOpenResult and writes one back
 * as an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePushAsOpenResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatePushAsOpenResult>() {
  /**
   * No names are registered, so selectName returns -1 for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePushAsOpenResult)"

  override fun fromJson(reader: JsonReader): UpdatePushAsOpenResult {
    reader.beginObject()
    while (reader.hasNext()) {
      // Each key and its value are skipped, so {"a":1} gives the same empty result as {}.
      when (reader.selectName(options)) {
        -1 -> reader.skipName().also {
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatePushAsOpenResult()
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePushAsOpenResult?) {
    // Null is rejected here, and nullable values need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
