/*
 * Converts the empty request to and from a JSON object. Reading accepts any object and discards
 * every member, and writing always emits {}.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCorpGroupRegulationsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpGroupRegulationsParams>() {

    /**
     * No names are registered, so selectName returns -1 for every member and each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetCorpGroupRegulationsParams {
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
        // Any input object, for example {"a":1}, yields a new empty instance.
        return GetCorpGroupRegulationsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpGroupRegulationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCorpGroupRegulationsParams)"
}
