/*
 * Maps GetCorpParams to and from an empty JSON object, and accepts any object content on read.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCorpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetCorpParams>() {
    /**
     * No names are listed, so selectName returns -1 for every key and each key is skipped along
     * with its value.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetCorpParams)"

    override fun fromJson(reader: JsonReader): GetCorpParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> continue
            }
        }
        reader.endObject()
        return GetCorpParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpParams?) {
        // Null is rejected rather than written, so callers that need null support wrap this
        // adapter with nullSafe(). A non-null value always serializes as {}.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.endObject()
    }
}
