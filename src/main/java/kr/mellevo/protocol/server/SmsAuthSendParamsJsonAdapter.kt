/*
 * Maps SmsAuthSendParams to and from a JSON object with one phone field using Moshi's streaming
 * reader and writer. Unknown names are skipped, so extra input fields are tolerated, while a
 * missing or null phone raises an error.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsAuthSendParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SmsAuthSendParams>() {
  /**
   * Index 0 in options is phone; selectName returns 0 for that key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")
  public override
      fun fromJson(reader: JsonReader): SmsAuthSendParams {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"phone":null} fails earlier with unexpectedNull, while {} fails here with
    // missingProperty.
    return SmsAuthSendParams(phone = phone ?: throw Util.missingProperty("phone", "phone", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: SmsAuthSendParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(46) {
          append("GeneratedJsonAdapter")
          append("(").append("SmsAuthSendParams").append(")")
        }
}
