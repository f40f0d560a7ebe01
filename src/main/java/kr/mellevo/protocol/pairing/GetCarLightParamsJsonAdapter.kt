/*
 * Converts GetCarLightParams to and from JSON through Moshi as a fieldless object. Any keys in the
 * input are skipped and a new instance is returned, and the output is always an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarLightParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarLightParams>() {
  /**
   * An empty option list makes selectName answer -1 for every key, routing all of them to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  @Suppress("UNCHECKED_CAST", "USELESS_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  override fun fromJson(reader: JsonReader): GetCarLightParams {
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
    return GetCarLightParams(
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarLightParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetCarLightParams").append(')')
    }
}
