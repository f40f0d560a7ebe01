/*
 * Reads and writes ListCorpUnPaidParams as an empty JSON object. Reading skips every key and value
 * inside the object, so any content is accepted, and writing always emits just braces.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ListCorpUnPaidParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpUnPaidParams>() {

    /**
     * Having no names, every selectName call returns -1, so only the skip branch ever runs.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): ListCorpUnPaidParams {

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // fallback if name not found
                -1 -> {
                    // The name and its value are both skipped so the reader stays positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        return ListCorpUnPaidParams()
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpUnPaidParams?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(").append("ListCorpUnPaidParams").append(')') }
}
