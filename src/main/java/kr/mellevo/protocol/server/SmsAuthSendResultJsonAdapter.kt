/*
 * Reads and writes SmsAuthSendResult as a JSON object with txnToken and expiresAt keys, delegating
 * each value to the String and Long adapters obtained from Moshi.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsAuthSendResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsAuthSendResult>() {
  /**
   * selectName returns the index into this list, so 0 means txnToken, 1 means expiresAt, and -1
   * means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("txnToken",
      "expiresAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "txnToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiresAt")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SmsAuthSendResult").append(')') }

  override fun fromJson(reader: JsonReader): SmsAuthSendResult {
    reader.beginObject()
    var txnToken: String? = null
    var expiresAt: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // An explicit JSON null throws here instead of leaving the field unset; a repeated key
          // overwrites the earlier value.
          0 -> txnToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnToken",
              "txnToken", reader)
          1 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt",
              "expiresAt", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty rather than
    // building a partial object.
    return SmsAuthSendResult(
        txnToken = txnToken ?: throw Util.missingProperty("txnToken", "txnToken", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsAuthSendResult?) {
    // A null value throws, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("txnToken")
    stringAdapter.toJson(writer, value_.txnToken)
    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
