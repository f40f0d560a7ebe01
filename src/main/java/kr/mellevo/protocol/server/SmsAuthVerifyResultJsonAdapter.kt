/*
 * Converts SmsAuthVerifyResult to and from a JSON object with a string verifiedToken and a numeric
 * expiresAt, using Moshi. fromJson reads the names in any order into nullable locals and builds
 * the object only after the JSON object ends, so both fields are required and non-null. toJson
 * writes verifiedToken and then expiresAt.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmsAuthVerifyResultJsonAdapter(moshi: Moshi) : JsonAdapter<SmsAuthVerifyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verifiedToken", "expiresAt")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verifiedToken")
  /**
   * Uses the primitive long adapter, but fromJson is still nullable, which is why the null check
   * below remains.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresAt")
  override fun toString(): String = "GeneratedJsonAdapter(SmsAuthVerifyResult)"
  override fun fromJson(reader: JsonReader): SmsAuthVerifyResult {
    var verifiedToken: String? = null
    var expiresAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"expiresAt":5,"extra":1,"verifiedToken":"t"} reads index 1, then -1, which
      // is skipped, then 0.
      when (reader.selectName(options)) {
        0 -> verifiedToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "verifiedToken", "verifiedToken", reader)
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
    // A missing field throws missingProperty here, and a JSON null for a field has already thrown
    // unexpectedNull in the loop.
    return SmsAuthVerifyResult(
        verifiedToken = verifiedToken ?: throw Util.missingProperty("verifiedToken",
            "verifiedToken", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsAuthVerifyResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifiedToken")
    stringAdapter.toJson(writer, value_.verifiedToken)
    writer.name("expiresAt")
    // expiresAt is written as a plain JSON number, in the milliseconds held by
    // SmsAuthVerifyResult.
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
