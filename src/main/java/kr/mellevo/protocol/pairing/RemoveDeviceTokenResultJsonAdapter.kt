/*
 * Moshi adapter that treats RemoveDeviceTokenResult as an empty JSON object. Reading consumes and
 * drops every member, and writing emits {} for any non-null value.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class RemoveDeviceTokenResultJsonAdapter(moshi: Moshi) :
  JsonAdapter<RemoveDeviceTokenResult>() {

  /**
   * No names are registered, so selectName returns -1 for every key and the skip branch discards
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(RemoveDeviceTokenResult)"

  override fun fromJson(reader: JsonReader): RemoveDeviceTokenResult {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"a":1} becomes a new, empty instance.
    return RemoveDeviceTokenResult()
  }

  override fun toJson(writer: JsonWriter, value_: RemoveDeviceTokenResult?) {
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }
}
