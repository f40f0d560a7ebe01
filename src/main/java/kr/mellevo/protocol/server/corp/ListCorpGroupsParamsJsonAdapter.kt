/*
 * Moshi adapter for ListCorpGroupsParams, which has no properties. fromJson requires a JSON
 * object, discards every key and value inside it, and returns a fresh instance. toJson writes an
 * empty object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ListCorpGroupsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpGroupsParams>() {

    /**
     * With no names listed, selectName returns -1 for every key, so the only branch below skips
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ListCorpGroupsParams").append(')')
    }

    override fun fromJson(reader: JsonReader): ListCorpGroupsParams {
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
        // Nothing read from the JSON is kept; each call builds a new instance.
        return ListCorpGroupsParams()
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpGroupsParams?) {
        if (value_ == null) {
            // Null input throws; wrap the adapter with nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
