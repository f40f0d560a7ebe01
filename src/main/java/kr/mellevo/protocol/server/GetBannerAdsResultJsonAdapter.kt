/*
 * Converts GetBannerAdsResult to and from a JSON object that has one known key, "bannerAds", and
 * hands the list itself to a Moshi adapter for List<BannerAd>. fromJson walks the object's names
 * and skips any it does not know. A bitmask records whether "bannerAds" was seen, and that mask
 * decides which constructor builds the result: the plain one, or the Kotlin default-argument
 * constructor, which is found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class GetBannerAdsResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetBannerAdsResult>() {

    /**
     * selectName returns 0 for "bannerAds" and -1 for any other name, so this single entry fixes
     * which values are kept.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerAds")

    private val nullableListOfBannerAdAdapter: JsonAdapter<List<BannerAd>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BannerAd::class.java), emptySet(), "bannerAds")


    /**
     * Volatile lets a constructor cached by one thread be seen by others; if two threads race,
     * each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GetBannerAdsResult>? = null

    override fun fromJson(reader: JsonReader): GetBannerAdsResult {
        var mutUpperAd: List<BannerAd>? = null
        // Bits left set tell the synthetic constructor which parameters take their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    mutUpperAd = nullableListOfBannerAdAdapter.fromJson(reader)
                    // Clearing bit 0 marks bannerAds as supplied, so -1 becomes 0xfffffffe (-2); a
                    // JSON null still counts as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when the key appeared, so the ordinary constructor gets every
        // argument; otherwise the class's own default for bannerAds must apply.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetBannerAdsResult(
                mutUpperAd
            )
        } else {
            // The signature matches what Kotlin adds for default arguments: a trailing int mask
            // and a DefaultConstructorMarker, passed here as null.
            val localConstructor: Constructor<GetBannerAdsResult> = this.constructorRef
                ?: GetBannerAdsResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                mutUpperAd,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetBannerAdsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerAds")
        nullableListOfBannerAdAdapter.toJson(writer, value_.bannerAds)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetBannerAdsResult)".toString()
}
