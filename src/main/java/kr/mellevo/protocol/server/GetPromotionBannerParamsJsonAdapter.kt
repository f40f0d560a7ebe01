/*
 * Moshi adapter for the fieldless GetPromotionBannerParams: reading consumes one JSON object and
 * discards its contents, and writing emits an empty object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetPromotionBannerParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetPromotionBannerParams>() {

    /**
     * No names are registered, so selectName returns -1 for every key, and each key is skipped
     * along with its value, nested objects included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(GetPromotionBannerParams)"

    /**
     * Adapters generate to and from JSON using [JsonReader] or [JsonWriter]. These methods deserialize
     * and serialize the model object.
     */
    override fun fromJson(reader: JsonReader): GetPromotionBannerParams {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return GetPromotionBannerParams()
    }

    /**
     * A null value is refused rather than written; callers that need null support wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: GetPromotionBannerParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
