/*
 * Converts SignInResult to and from a JSON object with Moshi, using one String adapter for both
 * fields. fromJson accepts the keys in any order and ignores unknown ones, then requires both
 * values before it builds the result. toJson writes accessToken and then memberId.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInResult>() {
  /**
   * selectName returns 0 for accessToken and 1 for memberId, matching the when branches below, so
   * the order here matters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(SignInResult)"

  override fun fromJson(reader: JsonReader): SignInResult {
    var accessToken: String? = null
    var memberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "memberId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, missingProperty names it; for example, a body with only
    // accessToken fails on memberId.
    return SignInResult(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("memberId")
    stringAdapter.toJson(writer, value_.memberId)
    writer.endObject()
  }
}
