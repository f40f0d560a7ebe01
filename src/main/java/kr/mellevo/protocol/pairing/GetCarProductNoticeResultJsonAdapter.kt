/*
 * Reads and writes GetCarProductNoticeResult as a JSON object whose only field, notice, is a
 * required string. Any other key is skipped together with its value. A missing or null notice
 * throws instead of producing a result.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCarProductNoticeResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetCarProductNoticeResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("notice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notice")

  override fun toString(): String = "GeneratedJsonAdapter(GetCarProductNoticeResult)"

  override fun fromJson(reader: JsonReader): GetCarProductNoticeResult {
    reader.beginObject()
    var notice: String? = null
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // A null value throws immediately and names the notice property, which keeps null out of
        // the non-null field.
        0 -> notice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notice",
            "notice", reader)
        -1 -> {
          reader.skipName()
          // Extra fields in the response are discarded, so new server keys don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a notice key the elvis branch throws the missing-property error after the whole
    // object has been consumed.
    return GetCarProductNoticeResult(
        notice = notice ?: throw Util.missingProperty("notice", "notice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarProductNoticeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notice")
    stringAdapter.toJson(writer, value_.notice)
    writer.endObject()
  }
}
