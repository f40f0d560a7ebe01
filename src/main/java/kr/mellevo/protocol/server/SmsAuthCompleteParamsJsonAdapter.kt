/*
 * Converts between JSON objects and SmsAuthCompleteParams using Moshi's streaming reader and
 * writer. Reading collects smsToken into a nullable local and skips every other name. It builds
 * the object only after the whole object has been read and only if the field was seen.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsAuthCompleteParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SmsAuthCompleteParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("smsToken")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smsToken")
  public override fun fromJson(reader: JsonReader): SmsAuthCompleteParams {
    var smsToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for smsToken and -1 for any other name; a repeated smsToken key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> smsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsToken",
            "smsToken", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input such as {} fails here with missingProperty, while {"smsToken":null} has already
    // failed above with unexpectedNull.
    return SmsAuthCompleteParams(smsToken = smsToken ?: throw Util.missingProperty("smsToken",
        "smsToken", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: SmsAuthCompleteParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smsToken")
    stringAdapter.toJson(writer, value_.smsToken)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(48) {
          append("GeneratedJsonAdapter")
          append("(").append("SmsAuthCompleteParams").append(")")
        }
}
