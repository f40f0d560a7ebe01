/*
 * Converts MoveCorpGroupMembersResult to and from JSON for Moshi. The result has no properties, so
 * reading skips every name and value, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoveCorpGroupMembersResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoveCorpGroupMembersResult?>() {
    /**
     * With no names in the options, selectName returns -1 for every key, so each property falls
     * into the skip branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of()

    override fun toString(): String {
        return "GeneratedJsonAdapter(MoveCorpGroupMembersResult)"
    }

    override fun fromJson(reader: JsonReader): MoveCorpGroupMembersResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoveCorpGroupMembersResult()
    }

    override fun toJson(writer: JsonWriter, value_: MoveCorpGroupMembersResult?) {
        if (value_ == null) {
            // A null value is rejected here, because JSON null is written only when the adapter is
            // wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
