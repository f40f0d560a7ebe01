/*
 * Reads and writes GetPromotionBannerResult as a JSON object with one key, promotionBanner, and
 * delegates that key's value to the PromotionBanner adapter from Moshi. While reading, a bit mask
 * tracks whether the key appeared. If it did, the constructor is called directly. Otherwise a
 * reflected default-arguments constructor, looked up once and kept in constructorRef, receives the
 * mask so that the declared default of null applies. Unknown keys are skipped in either case.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPromotionBannerResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetPromotionBannerResult>() {

    @Volatile
    private var constructorRef: Constructor<GetPromotionBannerResult>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("promotionBanner")

    private val nullablePromotionBannerAdapter: JsonAdapter<PromotionBanner?> =
        moshi.adapter(PromotionBanner::class.java, emptySet(), "promotionBanner")

    override fun toString(): String = "GeneratedJsonAdapter(GetPromotionBannerResult)"

    /**
     * Adapters generate to and from JSON using [JsonReader] or [JsonWriter]. These methods deserialize
     * and serialize the model object.
     */
    override fun fromJson(reader: JsonReader): GetPromotionBannerResult {
        var promotionBanner: PromotionBanner? = null
        // Bit 0 set means promotionBanner should take its default. {"promotionBanner":{...}}
        // clears it to -2 and calls the constructor directly. {"other":1} skips the unknown key,
        // leaves the mask at -1, and reaches the reflective branch, which also ends with a null
        // banner.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    promotionBanner = nullablePromotionBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            GetPromotionBannerResult(promotionBanner)
        } else {
            // A field was absent: let the synthetic default-arguments constructor fill it in.
            val localConstructor: Constructor<GetPromotionBannerResult> = this.constructorRef ?:
                GetPromotionBannerResult::class.java.getDeclaredConstructor(PromotionBanner::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(promotionBanner, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPromotionBannerResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when the banner is null; the writer's own null handling
        // decides what appears in the output.
        writer.name("promotionBanner")
        nullablePromotionBannerAdapter.toJson(writer, value_.promotionBanner)
        writer.endObject()
    }
}
