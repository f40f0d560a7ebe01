/*
 * Reads and writes CallCompletedConsultationResult as a JSON object with Moshi. Because the type
 * has no fields, any JSON object is accepted as input and the output is always an empty object.
 */
package kr.mellevo.protocol.server.voc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallCompletedConsultationResultJsonAdapter(moshi: Moshi) : JsonAdapter<CallCompletedConsultationResult>() {
    /**
     * With no names in the options table, selectName returns -1 for every key, so the loop below
     * skips each name and value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String =
            StringBuilder(53).apply { append("GeneratedJsonAdapter(").append("CallCompletedConsultationResult").append(')')
        }.toString()
    override fun fromJson(reader: JsonReader): CallCompletedConsultationResult {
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
        // Nothing from the input object is kept; input that is not an object already throws at
        // beginObject.
        return CallCompletedConsultationResult()
    }

    override fun toJson(writer: JsonWriter, value_: CallCompletedConsultationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
