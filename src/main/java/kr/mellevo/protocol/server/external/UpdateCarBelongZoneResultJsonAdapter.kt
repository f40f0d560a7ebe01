/*
 * Moshi adapter for the field-less UpdateCarBelongZoneResult: writing emits an empty JSON object,
 * and reading accepts any object, discards every member and returns a new instance.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateCarBelongZoneResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCarBelongZoneResult>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each member goes to the
   * skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toJson(writer: JsonWriter, value_: UpdateCarBelongZoneResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UpdateCarBelongZoneResult {
    // Input must be a JSON object; a bare value or a JSON null makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCarBelongZoneResult()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UpdateCarBelongZoneResult").append(')') }
}
