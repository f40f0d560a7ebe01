/*
 * Moshi adapter for the fieldless UpdatePasswordResult: reading consumes one JSON object and
 * discards every member, and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePasswordResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePasswordResult>() {

  /**
   * The table is empty, so selectName returns -1 for every name and the loop skips each one.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(UpdatePasswordResult)"

  override fun fromJson(reader: JsonReader): UpdatePasswordResult {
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
    // Any object, for example {"ok":true}, yields a new empty instance.
    return UpdatePasswordResult()
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePasswordResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
