/*
 * Maps GetChatTokenParams to and from an empty JSON object. Because the options list is empty,
 * selectName returns -1 for every name. fromJson therefore skips each key and value and always
 * returns a fresh instance, while toJson writes {}.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetChatTokenParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetChatTokenParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetChatTokenParams)"

    override fun fromJson(reader: JsonReader): GetChatTokenParams {
        reader.beginObject()
        while (reader.hasNext()) {
            // Only the -1 branch exists, since no name can match.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader sits after this object.
        reader.endObject()
        return GetChatTokenParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetChatTokenParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
