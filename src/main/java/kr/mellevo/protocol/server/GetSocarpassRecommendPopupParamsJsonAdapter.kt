/*
 * Reads and writes GetSocarpassRecommendPopupParams as a JSON object with no keys. Every incoming
 * name and value is consumed and then discarded.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetSocarpassRecommendPopupParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetSocarpassRecommendPopupParams>() {
    /**
     * With no names in the options, selectName returns -1 for every key, so input such as
     * {"a":1,"b":[2]} is skipped entirely and still yields a new instance.
     */
    private val options: Options = Options.of()

    override fun fromJson(reader: JsonReader): GetSocarpassRecommendPopupParams {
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
        return GetSocarpassRecommendPopupParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetSocarpassRecommendPopupParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing always produces {}, and a null value throws before anything is written.
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The 54 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetSocarpassRecommendPopupParams").append(')')
    }
}
