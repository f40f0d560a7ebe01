/*
 * Reads and writes a CorpGroupInvitation as a JSON object with five required keys. The string keys
 * share one adapter, and hasAdminRole and expiresAt use Boolean and Long adapters; all three are
 * fetched from Moshi once, at construction. fromJson matches keys by their index in options, and
 * toJson writes them in that same order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CorpGroupInvitationJsonAdapter(moshi: Moshi) : JsonAdapter<CorpGroupInvitation>() {
  /**
   * selectName returns 0 to 4 for these names in this order. Reordering them without changing the
   * when branches in fromJson would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "token",
    "corpGroupId",
    "email",
    "hasAdminRole",
    "expiresAt",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasAdminRole")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiresAt")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CorpGroupInvitation").append(')') }

  /**
   * Each field starts as null, so a field still null after the loop means its key never appeared.
   * A key given twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): CorpGroupInvitation {
    var token: String? = null
    var corpGroupId: String? = null
    var email: String? = null
    var hasAdminRole: Boolean? = null
    var expiresAt: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here at once through unexpectedNull. An absent key is
        // only caught after the whole object has been read.
        0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token",
            reader)
        1 -> corpGroupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("corpGroupId",
            "corpGroupId", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        3 -> hasAdminRole = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasAdminRole",
            "hasAdminRole", reader)
        4 -> expiresAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
            "expiresAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is already closed by endObject here. A missing key throws missingProperty naming
    // that key, checked in argument order: {"token":"a"} fails on corpGroupId.
    return CorpGroupInvitation(
        token = token ?: throw missingProperty("token", "token", reader),
        corpGroupId = corpGroupId ?: throw missingProperty("corpGroupId", "corpGroupId", reader),
        email = email ?: throw missingProperty("email", "email", reader),
        hasAdminRole = hasAdminRole ?: throw missingProperty("hasAdminRole", "hasAdminRole",
            reader),
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: CorpGroupInvitation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)

    writer.name("corpGroupId")
    stringAdapter.toJson(writer, value_.corpGroupId)

    writer.name("email")
    stringAdapter.toJson(writer, value_.email)

    writer.name("hasAdminRole")
    booleanAdapter.toJson(writer, value_.hasAdminRole)

    writer.name("expiresAt")
    longAdapter.toJson(writer, value_.expiresAt)

    writer.endObject()
  }
}
