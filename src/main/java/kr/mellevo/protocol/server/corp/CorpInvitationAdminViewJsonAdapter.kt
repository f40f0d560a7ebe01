/*
 * Converts CorpInvitationAdminView to and from a JSON object with four known keys. fromJson reads
 * the keys in any order into nullable locals, skips unknown keys, and builds the view only after
 * the object closes, so a missing key and an explicit null fail with different errors. toJson
 * writes the same four keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CorpInvitationAdminViewJsonAdapter(moshi: Moshi) : JsonAdapter<CorpInvitationAdminView>() {

    /**
     * Each name's position in this list is the index selectName returns, so reordering it must be
     * mirrored in the when branches of fromJson.
     */
    private val options = JsonReader.Options.of(
        "invitationId",
        "email",
        "corpGroupName",
        "expiresAt",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "invitationId")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expiresAt")

    override fun toString(): String = "GeneratedJsonAdapter(CorpInvitationAdminView)"

    override fun fromJson(reader: JsonReader): CorpInvitationAdminView {
        reader.beginObject()
        var invitationId: String? = null
        var email: String? = null
        var corpGroupName: String? = null
        var expiresAt: Long? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, before the object ends.
                0 -> invitationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitationId", "invitationId", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> corpGroupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpGroupName", "corpGroupName", reader)
                3 -> expiresAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, an object holding only email, corpGroupName and expiresAt throws the
        // missing-property error for invitationId.
        return CorpInvitationAdminView(
            invitationId = invitationId ?: throw Util.missingProperty("invitationId", "invitationId", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            corpGroupName = corpGroupName ?: throw Util.missingProperty("corpGroupName", "corpGroupName", reader),
            expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CorpInvitationAdminView?) {
        // Null is rejected rather than written; wrapping the adapter with nullSafe() handles
        // nullable values instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitationId")
        stringAdapter.toJson(writer, value_.invitationId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("corpGroupName")
        stringAdapter.toJson(writer, value_.corpGroupName)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
