/*
 * Converts VerifyDriverLicenseInformationResult to and from a JSON object with the keys resultCode
 * and resultMessage. Reading decodes matching keys through the enum and String adapters taken from
 * the Moshi instance and skips every other key. It builds the result only after the object has
 * ended. Writing always emits both keys in that order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kr.mellevo.protocol.server.external.VerifyDriverLicenseInformationResult.ResultCode

/**
 * JSON adapter for [VerifyDriverLicenseInformationResult].
 */
internal class VerifyDriverLicenseInformationResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<VerifyDriverLicenseInformationResult>() {
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("VerifyDriverLicenseInformationResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): VerifyDriverLicenseInformationResult {
    var resultCode: ResultCode? = null
    var resultMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given as JSON null throws unexpectedNull at once, because neither field is nullable;
      // a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> resultCode = resultCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
            "resultCode", reader)
        1 -> resultMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultMessage",
            "resultMessage", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null and throws missingProperty here, after
    // the whole object has been consumed.
    return VerifyDriverLicenseInformationResult(
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "resultCode", reader),
        resultMessage = resultMessage ?: throw Util.missingProperty("resultMessage", "resultMessage",
        reader)
    )
  }

  /**
   * Nulls are rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: VerifyDriverLicenseInformationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCode")
    resultCodeAdapter.toJson(writer, value_.resultCode)
    writer.name("resultMessage")
    stringAdapter.toJson(writer, value_.resultMessage)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("resultCode", "resultMessage")

  private val resultCodeAdapter: JsonAdapter<ResultCode> = moshi.adapter(ResultCode::class.java,
      emptySet(), "resultCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resultMessage")
}
