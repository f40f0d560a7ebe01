/*
 * Reads and writes PreviewMemberDropRequestParams as a JSON object with no properties. Reading
 * consumes every name and value and returns a new instance, and writing emits an empty object.
 */
package kr.mellevo.protocol.server.memberDropRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class PreviewMemberDropRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewMemberDropRequestParams>() {
    /**
     * No names are registered, so selectName returns -1 for every key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PreviewMemberDropRequestParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so input such
                    // as {"a":1} is accepted and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreviewMemberDropRequestParams()
    }

    override fun toJson(writer: JsonWriter, value_: PreviewMemberDropRequestParams?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreviewMemberDropRequestParams)"
}
