/*
 * Moshi adapter for the field-less GetPopupAdsParams. fromJson accepts any JSON object, skips
 * every member and returns a new instance. toJson writes an empty object and throws on a null
 * value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPopupAdsParamsJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<GetPopupAdsParams>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetPopupAdsParams)"
    }

    /**
     * With no names listed, selectName returns -1 for every key, so each member goes through the
     * skip branch below.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): GetPopupAdsParams {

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
        return GetPopupAdsParams()
    }

    override fun toJson(writer: JsonWriter, value_: GetPopupAdsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.endObject()
    }
}
