/*
 * Maps CreateCorpDropRequestParams to and from an empty JSON object. fromJson consumes and
 * discards every member and always returns a new instance. toJson writes {} and throws on a null
 * value unless the adapter is wrapped with nullSafe().
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateCorpDropRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCorpDropRequestParams>() {

    /**
     * No names are registered, so selectName can only return -1 and every key is skipped.
     */
    private val options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(CreateCorpDropRequestParams)"

    override fun fromJson(reader: JsonReader): CreateCorpDropRequestParams {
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
        // Nothing read from the JSON affects the result.
        return CreateCorpDropRequestParams()
    }

    override fun toJson(writer: JsonWriter, value_: CreateCorpDropRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
