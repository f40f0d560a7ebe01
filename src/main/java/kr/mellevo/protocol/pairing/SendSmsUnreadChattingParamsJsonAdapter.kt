/*
 * Reads and writes SendSmsUnreadChattingParams as JSON with Moshi, treating it as a type with no
 * properties. fromJson consumes one JSON object, discards every name and value inside it, and
 * returns a new instance, while toJson writes an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendSmsUnreadChattingParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsUnreadChattingParams>() {

    /**
     * With no names registered, selectName returns -1 for every key, so each entry goes to the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(SendSmsUnreadChattingParams)"

    override fun fromJson(reader: JsonReader): SendSmsUnreadChattingParams {
        // beginObject fails when the next token is not a JSON object, for example an array or
        // null.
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
        return SendSmsUnreadChattingParams()
    }

    override fun toJson(writer: JsonWriter, value_: SendSmsUnreadChattingParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
