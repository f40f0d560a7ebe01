/*
 * Maps ReInviteCorpGroupInvitationResult, which has no properties, to and from a JSON object.
 * fromJson accepts any object body and discards it, and toJson always writes an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ReInviteCorpGroupInvitationResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReInviteCorpGroupInvitationResult>() {
    /**
     * With no names listed, selectName returns -1 for every key, so each one reaches the skip
     * branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("ReInviteCorpGroupInvitationResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ReInviteCorpGroupInvitationResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Returns a new instance on every call, because nothing read from the input is kept.
        return ReInviteCorpGroupInvitationResult()
    }

    override fun toJson(writer: JsonWriter, value_: ReInviteCorpGroupInvitationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
