/*
 * Moshi adapter for the fieldless result. Reading consumes one JSON object, discards every member
 * and returns a fresh instance. Writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateSecondPasswordResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateSecondPasswordResult>() {
  /**
   * No names are registered here, so selectName returns -1 for every member and each one is
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdateSecondPasswordResult)"

  override fun fromJson(reader: JsonReader): UpdateSecondPasswordResult {
    reader.beginObject()
    while (reader.hasNext()) {
      if (reader.selectName(options) == -1) {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    return UpdateSecondPasswordResult(
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateSecondPasswordResult?) {
    // Null is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
