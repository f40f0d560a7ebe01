/*
 * Converts GetDriverLicenseParams to and from an empty JSON object; the Moshi argument is not
 * used, since there are no properties to delegate.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetDriverLicenseParamsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<GetDriverLicenseParams>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each key and its value are
   * skipped; any object, empty or not, yields a new instance.
   */
  private val options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(${"GetDriverLicenseParams"})"

  override fun fromJson(reader: JsonReader): GetDriverLicenseParams {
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
    return GetDriverLicenseParams()
  }

  override fun toJson(writer: JsonWriter, value_: GetDriverLicenseParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
