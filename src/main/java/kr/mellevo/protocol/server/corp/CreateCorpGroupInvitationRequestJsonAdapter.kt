/*
 * Converts a CreateCorpGroupInvitationRequest to and from a JSON object with three required
 * properties. fromJson reads the object's names in any order, fills a local variable for each
 * known property and skips unknown names with their values. After the object closes, it builds the
 * request only if all three were seen with non-null values, and otherwise throws. toJson writes
 * the same three names in a fixed order and rejects a null request.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCorpGroupInvitationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateCorpGroupInvitationRequest>() {
    /**
     * The index of each name here is the branch number used in fromJson (0, 1, 2), so reordering
     * these names changes which variable each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corpGroupId", "email", "hasAdminRole")

    /**
     * This one String adapter serves both corpGroupId and email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "corpGroupId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasAdminRole")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CreateCorpGroupInvitationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateCorpGroupInvitationRequest {
        var corpGroupId: String? = null
        var email: String? = null
        var hasAdminRole: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which leads to skipping it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here with unexpectedNull rather than being
                // stored.
                0 -> corpGroupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("corpGroupId", "corpGroupId", reader)

                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                2 -> hasAdminRole = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasAdminRole", "hasAdminRole", reader)
            }
        }
        reader.endObject()
        // A property that never appeared is still null here and raises missingProperty; for
        // example, {"email":"a","hasAdminRole":true} fails on corpGroupId.
        return CreateCorpGroupInvitationRequest(corpGroupId = corpGroupId ?: throw Util.missingProperty("corpGroupId", "corpGroupId", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            hasAdminRole = hasAdminRole ?: throw Util.missingProperty("hasAdminRole", "hasAdminRole", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpGroupInvitationRequest?) {
        // Callers that need to write a null value must use a nullSafe() wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("corpGroupId")
        stringAdapter.toJson(writer, value_.corpGroupId)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("hasAdminRole")
        booleanAdapter.toJson(writer, value_.hasAdminRole)
        writer.endObject()
    }
}
