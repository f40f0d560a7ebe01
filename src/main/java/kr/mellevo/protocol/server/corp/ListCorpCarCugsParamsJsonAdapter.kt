/*
 * Converts ListCorpCarCugsParams to and from JSON with Moshi. The params type has no fields, so
 * reading consumes and discards every name and value in the object, and writing emits an empty
 * object.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "RedundantLambdaArrow")
class ListCorpCarCugsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ListCorpCarCugsParams>() {
    /**
     * Empty options mean selectName never matches, so every name falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): ListCorpCarCugsParams {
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
        // A fresh instance is returned whatever keys were read.
        return ListCorpCarCugsParams()
    }

    override fun toJson(writer: JsonWriter, value_: ListCorpCarCugsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListCorpCarCugsParams)"
    }
}
