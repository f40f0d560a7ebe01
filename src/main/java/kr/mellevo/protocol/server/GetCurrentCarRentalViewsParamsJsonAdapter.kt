/*
 * Maps GetCurrentCarRentalViewsParams to and from an empty JSON object. fromJson accepts any
 * object, discards all of its members, and always returns a new instance. toJson writes an empty
 * object and throws on a null value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCurrentCarRentalViewsParamsJsonAdapter(
  @Suppress("UNUSED_PARAMETER")
  moshi: Moshi,
) : JsonAdapter<GetCurrentCarRentalViewsParams>() {
  /**
   * With no names listed, selectName can only return -1, so every key goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(GetCurrentCarRentalViewsParams)"

  override fun fromJson(reader: JsonReader): GetCurrentCarRentalViewsParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCurrentCarRentalViewsParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetCurrentCarRentalViewsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
