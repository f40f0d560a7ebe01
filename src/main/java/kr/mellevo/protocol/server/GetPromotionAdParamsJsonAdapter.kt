/*
 * Writes GetPromotionAdParams as an empty JSON object and reads any JSON object back into a new
 * instance, ignoring every key it contains.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPromotionAdParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPromotionAdParams>() {
    /**
     * An empty option list makes selectName return -1 for every key, so the loop below only skips
     * entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toJson(writer: JsonWriter, value_: GetPromotionAdParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPromotionAdParams {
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
        // Nothing read from the object affects the result, and each call yields a fresh empty
        // instance.
        return GetPromotionAdParams()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetPromotionAdParams").append(')')
    }
}
