/*
 * Converts AppleCredential to and from a JSON object with Moshi. Reading matches each key against
 * a prebuilt options table, hands values to one String adapter and skips unknown keys, then
 * requires all three fields once the object closes. Writing emits the three fields in a fixed
 * order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppleCredentialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppleCredential>() {
  /**
   * Index order here must match the 0, 1 and 2 branches in fromJson; for example, "clientId"
   * selects 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationCode",
      "clientId", "redirectUri")

  /**
   * This single String adapter reads and writes all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationCode")

  override fun toString(): String = "GeneratedJsonAdapter(AppleCredential)"

  override fun fromJson(reader: JsonReader): AppleCredential {
    var authorizationCode: String? = null
    var clientId: String? = null
    var redirectUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a known key fails at once instead of leaving the field unset.
        0 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorizationCode", "authorizationCode", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientId", "clientId", reader)
        2 -> redirectUri = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("redirectUri", "redirectUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only after the whole object is consumed. A duplicate key simply
    // overwrites the earlier value.
    if (authorizationCode == null) {
      throw Util.missingProperty("authorizationCode", "authorizationCode", reader)
    }
    if (clientId == null) {
      throw Util.missingProperty("clientId", "clientId", reader)
    }
    if (redirectUri == null) {
      throw Util.missingProperty("redirectUri", "redirectUri", reader)
    }
    return AppleCredential(
        authorizationCode = authorizationCode,
        clientId = clientId,
        redirectUri = redirectUri
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppleCredential?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizationCode")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("redirectUri")
    stringAdapter.toJson(writer, value_.redirectUri)
    writer.endObject()
  }
}
