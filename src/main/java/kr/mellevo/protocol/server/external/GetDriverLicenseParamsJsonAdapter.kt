/*
 * Converts GetDriverLicenseParams to and from a JSON object whose only recognised key is memberId.
 * fromJson skips any other key and requires memberId to be present and non-null, and toJson writes
 * just that key.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDriverLicenseParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDriverLicenseParams>() {

  private val options: JsonReader.Options = JsonReader.Options.of("memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memberId")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetDriverLicenseParams"})"

  override fun fromJson(reader: JsonReader): GetDriverLicenseParams {
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is the position of memberId in options, and -1 covers every other key, whose value is
      // skipped whole, including nested objects or arrays.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
      }
    }
    reader.endObject()
    return GetDriverLicenseParams(
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetDriverLicenseParams?) {
    // Null values are refused, so a caller that needs null support must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
