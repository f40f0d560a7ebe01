/*
 * Converts SignInParams to and from a JSON object with Moshi. fromJson reads the keys in any
 * order, matches them against a fixed options table, and skips keys it does not know. It builds
 * the object only once every field has been seen. toJson writes the three fields in a fixed order.
 * userId and password share one String adapter, while serviceId uses a MellevoServiceId adapter
 * taken from the same Moshi instance.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInParams>() {
  /**
   * The positions here must match the when branches in fromJson: 0 is userId, 1 is password and 2
   * is serviceId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "password", "serviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val mellevoServiceIdAdapter: JsonAdapter<MellevoServiceId> =
      moshi.adapter(MellevoServiceId::class.java, emptySet(), "serviceId")

  override fun toString(): String = "GeneratedJsonAdapter(SignInParams)"

  override fun fromJson(reader: JsonReader): SignInParams {
    var userId: String? = null
    var password: String? = null
    var serviceId: MellevoServiceId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present but holds JSON null fails at once through unexpectedNull. A key that
      // is absent fails only after the object ends, through missingProperty.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> serviceId = mellevoServiceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceId", "serviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignInParams(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignInParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("serviceId")
    mellevoServiceIdAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }
}
