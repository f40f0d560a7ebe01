/*
 * Reads and writes SendChatMessageResult as a JSON object that has no fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendChatMessageResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendChatMessageResult>() {
    /**
     * With no names listed, selectName returns -1 for every key, so fromJson skips all of them.
     * Any object, such as {"a":1}, yields a new empty result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "SendChatMessageResult" + ")"

    override fun fromJson(reader: JsonReader): SendChatMessageResult {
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
        return SendChatMessageResult()
    }

    override fun toJson(writer: JsonWriter, value_: SendChatMessageResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing always produces the empty object {}.
        writer.beginObject()
        writer.endObject()
    }
}
