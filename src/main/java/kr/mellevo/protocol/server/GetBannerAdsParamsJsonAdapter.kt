/*
 * Converts GetBannerAdsParams to and from JSON with Moshi, delegating each field to an adapter for
 * its type. Reading collects the fields and tracks in a bit mask which defaultable ones appeared.
 * It then builds the object either directly or through Kotlin's synthetic default-argument
 * constructor, which is found by reflection and cached. Writing always emits both field names.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import kr.mellevo.protocol.StringValue

import java.lang.reflect.Constructor

class GetBannerAdsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetBannerAdsParams>() {
    /**
     * Names are matched by index: 0 is bannerType and 1 is bizProfileId, as the when branches
     * below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerType", "bizProfileId")
    private val bannerTypeAdapter: JsonAdapter<BannerType> = moshi.adapter(BannerType::class.java, emptySet(), "bannerType")
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(StringValue::class.java, emptySet(), "bizProfileId")
    @Volatile
    private var constructorRef: Constructor<GetBannerAdsParams>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetBannerAdsParams").append(')')
    }


    override fun fromJson(reader: JsonReader): GetBannerAdsParams {
        var bannerType: BannerType? = null
        var bizProfileId: StringValue? = null
        // A set bit means the constructor parameter at that index takes its default; only bit 1
        // (bizProfileId) is ever cleared, since bannerType has no default.
        var mask0: Int = -1 // 0xffffffff
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for bannerType fails here, while an absent key fails
                    // later with missingProperty.
                    bannerType = bannerTypeAdapter.fromJson(reader) ?: throw unexpectedNull("bannerType",
                            "bannerType", reader)
                }
                1 -> {
                    bizProfileId = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Mask 0xfffffffd means bizProfileId appeared, so no default is needed and the public
        // constructor suffices.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetBannerAdsParams(
                    bannerType = bannerType ?: throw missingProperty("bannerType", "bannerType", reader),
                    bizProfileId = bizProfileId
            )
        }
        // Reached when bizProfileId was absent: for example, an object with only bannerType leaves
        // the mask at -1, and the synthetic constructor fills bizProfileId with its default null.
        val localConstructor: Constructor<GetBannerAdsParams>? = this.constructorRef
        val constructor: Constructor<GetBannerAdsParams> = localConstructor ?:
                GetBannerAdsParams::class.java.getDeclaredConstructor(BannerType::class.java,
                        StringValue::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return constructor.newInstance(
                bannerType ?: throw missingProperty("bannerType", "bannerType", reader),
                bizProfileId,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: GetBannerAdsParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value.bannerType)
        writer.name("bizProfileId")
        nullableStringValueAdapter.toJson(writer, value.bizProfileId)
        writer.endObject()
    }
}
