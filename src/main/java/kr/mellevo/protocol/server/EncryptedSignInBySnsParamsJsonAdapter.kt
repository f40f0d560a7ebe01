/*
 * Converts EncryptedSignInBySnsParams to and from a JSON object with the keys provider, token and
 * serviceId. Reading collects each field into a nullable local, skips unknown keys, and builds the
 * object only after the closing brace. Writing emits the three keys in a fixed order. Both string
 * fields share one adapter, while serviceId uses whatever adapter the Moshi instance supplies for
 * MellevoServiceId.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptedSignInBySnsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedSignInBySnsParams>() {
  /**
   * Each name's position in this list is the number selectName returns, so the order must match
   * the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "token", "serviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "provider")

  private val mellevoServiceIdAdapter: JsonAdapter<MellevoServiceId> = moshi.adapter(MellevoServiceId::class.java, emptySet(),
      "serviceId")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("EncryptedSignInBySnsParams").append(')') }

  override fun fromJson(reader: JsonReader): EncryptedSignInBySnsParams {
    var provider: String? = null
    var token: String? = null
    var serviceId: MellevoServiceId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null fails here at once, whereas an absent key fails
        // only after endObject.
        0 -> provider = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("provider", "provider", reader)
        1 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "token", reader)
        2 -> serviceId = mellevoServiceIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceId", "serviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, its last value wins, because each branch overwrites the local.
    return EncryptedSignInBySnsParams(
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EncryptedSignInBySnsParams?) {
    // Null is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("serviceId")
    mellevoServiceIdAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }
}
