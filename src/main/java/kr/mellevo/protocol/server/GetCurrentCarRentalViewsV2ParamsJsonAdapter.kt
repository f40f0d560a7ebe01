/*
 * Converts GetCurrentCarRentalViewsV2Params to and from JSON as an object with no recognized keys.
 * Reading requires a JSON object, skips every key and value inside it, and returns a fresh
 * instance; writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
internal class GetCurrentCarRentalViewsV2ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCurrentCarRentalViewsV2Params>() {
  /**
   * With no names in the table, selectName returns -1 for every key, so each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetCurrentCarRentalViewsV2Params").append(')') }

  override fun fromJson(reader: JsonReader): GetCurrentCarRentalViewsV2Params {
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
    return GetCurrentCarRentalViewsV2Params()
  }

  override fun toJson(writer: JsonWriter, value_: GetCurrentCarRentalViewsV2Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
