/*
 * Converts a ControlResponse to and from a JSON object whose only field is the "message" string,
 * using Moshi. fromJson matches names against options, skips unknown keys and requires "message"
 * to be present and non-null; toJson writes just that field.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ControlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ControlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
         emptySet(), "message")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ControlResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ControlResponse {

        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "message", and a repeated key overwrites the earlier value. An explicit
            // JSON null throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, message is still null here. For example, {"other":1} is
        // skipped whole and then fails as a missing property.
        return ControlResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ControlResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
