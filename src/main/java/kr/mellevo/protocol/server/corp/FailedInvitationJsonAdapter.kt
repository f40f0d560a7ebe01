/*
 * Converts a FailedInvitation to and from a JSON object whose three keys are all required through
 * Moshi. fromJson reads the keys in any order into local variables and skips unknown keys. It
 * rejects a key whose value is JSON null as soon as it is read, and rejects an absent key only
 * after the whole object has been consumed. toJson writes the same three keys back, and both
 * directions share the two delegate adapters built once from the given Moshi instance.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FailedInvitationJsonAdapter(moshi: Moshi) : JsonAdapter<FailedInvitation>() {
    /**
     * selectName returns the index of a matched name in this list, so the order here must match
     * the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "corpGroupName", "reason")

    /**
     * One String adapter serves both email and corpGroupName, because both fields have the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val rEASONAdapter: JsonAdapter<FailedInvitation.REASON> =
        moshi.adapter(FailedInvitation.REASON::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(${"FailedInvitation"})"

    override fun fromJson(reader: JsonReader): FailedInvitation {
        var email: String? = null
        var corpGroupName: String? = null
        var reason: FailedInvitation.REASON? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"email":null} throws here through unexpectedNull, while {} gets
                // through the loop and throws through missingProperty after endObject.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> corpGroupName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("corpGroupName", "corpGroupName", reader)
                2 -> reason = rEASONAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so a nested object or array under
                    // an unknown key is fully consumed and the reader stays on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the local, so the last occurrence
        // wins.
        return FailedInvitation(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            corpGroupName = corpGroupName ?: throw Util.missingProperty("corpGroupName", "corpGroupName", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FailedInvitation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in a fixed order, so the output holds every required
        // key that fromJson checks for.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("corpGroupName")
        stringAdapter.toJson(writer, value_.corpGroupName)
        writer.name("reason")
        rEASONAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
