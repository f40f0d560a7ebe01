/*
 * Converts SmsAuthVerifyParams to and from a JSON object with the two string fields smsToken and
 * authCode, using Moshi. fromJson reads the names in any order into nullable locals, and it builds
 * the object only after the whole JSON object has been consumed, so both fields must be present
 * and non-null. toJson always writes them back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsAuthVerifyParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SmsAuthVerifyParams>() {
  /**
   * The index order here drives the when branches below, where 0 is smsToken and 1 is authCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("smsToken", "authCode")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smsToken")
  override fun toString(): String = "GeneratedJsonAdapter(SmsAuthVerifyParams)"
  override fun fromJson(reader: JsonReader): SmsAuthVerifyParams {
    var smsToken: String? = null
    var authCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and such entries are skipped, so extra
      // fields do not fail parsing.
      when (reader.selectName(options)) {
        0 -> smsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsToken",
            "smsToken", reader)
        1 -> authCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authCode",
            "authCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared throws missingProperty here, after endObject, whereas an
    // explicit JSON null already threw unexpectedNull inside the loop.
    return SmsAuthVerifyParams(
        smsToken = smsToken ?: throw Util.missingProperty("smsToken", "smsToken", reader),
        authCode = authCode ?: throw Util.missingProperty("authCode", "authCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsAuthVerifyParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsToken")
    stringAdapter.toJson(writer, value_.smsToken)
    writer.name("authCode")
    stringAdapter.toJson(writer, value_.authCode)
    writer.endObject()
  }
}
