/*
 * Reads and writes SendSmsUnreadChattingResult as JSON with Moshi for a type with no properties.
 * Reading accepts any object, drops all of its contents and yields a fresh instance, and writing
 * emits an empty object.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendSmsUnreadChattingResultJsonAdapter(moshi: Moshi) : JsonAdapter<SendSmsUnreadChattingResult>() {

    /**
     * An empty option set makes selectName return -1 for every name, so every entry is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(SendSmsUnreadChattingResult)"

    override fun fromJson(reader: JsonReader): SendSmsUnreadChattingResult {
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
        // The returned instance does not depend on the input, because the type holds no fields.
        return SendSmsUnreadChattingResult()
    }

    override fun toJson(writer: JsonWriter, value_: SendSmsUnreadChattingResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
