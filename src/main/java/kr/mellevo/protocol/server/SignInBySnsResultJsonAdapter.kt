/*
 * Converts SignInBySnsResult to and from a JSON object with Moshi. It reads both string properties
 * through one shared String adapter and calls the data class constructor directly, since neither
 * property has a default.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignInBySnsResultJsonAdapter(
  moshi: Moshi
): JsonAdapter<SignInBySnsResult>() {

  /**
   * These indexes match the 0 and 1 branches in fromJson; any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "memberId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(${"SignInBySnsResult"})"

  override fun fromJson(reader: JsonReader): SignInBySnsResult {
    reader.beginObject()
    var accessToken: String? = null
    var memberId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once as an unexpected null, whereas an absent key
          // is caught after endObject as a missing property.
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "accessToken", reader)
        }
        1 -> {
          memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
              "memberId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignInBySnsResult(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "memberId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInBySnsResult?) {
    // This adapter rejects null values; wrapping it with nullSafe() writes JSON null instead.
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
