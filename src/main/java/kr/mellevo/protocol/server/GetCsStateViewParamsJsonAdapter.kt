/*
 * Converts the fieldless GetCsStateViewParams to and from JSON. fromJson consumes one JSON object,
 * skipping every key in it, and returns a fresh instance. toJson writes an empty object and throws
 * on a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GetCsStateViewParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCsStateViewParams>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetCsStateViewParams").append(')') }

  /**
   * No names are registered, so selectName returns -1 for every key and each key takes the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): GetCsStateViewParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCsStateViewParams()
  }

  public override fun toJson(writer: JsonWriter, value_: GetCsStateViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
