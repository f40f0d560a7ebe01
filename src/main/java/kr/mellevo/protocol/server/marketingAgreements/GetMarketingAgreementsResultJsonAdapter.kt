/*
 * Converts GetMarketingAgreementsResult to and from a JSON object with one optional key, and hands
 * the nested value to a Moshi adapter for MarketingAgreements. fromJson records in a bit mask
 * whether the key appeared, then uses either the plain constructor or a cached reflective one that
 * applies defaults.
 */
package kr.mellevo.protocol.server.marketingAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetMarketingAgreementsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMarketingAgreementsResult>() {
    /**
     * Index 0 in this list is what selectName returns for the marketingAgreements key, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("marketingAgreements")

    private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> = moshi.adapter(
        MarketingAgreements::class.java,
        emptySet(),
        "marketingAgreements",
    )

    @Volatile
    private var constructorRef: Constructor<GetMarketingAgreementsResult>? = null

    override fun fromJson(reader: JsonReader): GetMarketingAgreementsResult {
        reader.beginObject()
        // Bit 0 is cleared once marketingAgreements has been read
        var mask = -1
        var marketingAgreements: MarketingAgreements? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
                    // Clears bit 0, so -1 (0xffffffff) becomes -2 (0xfffffffe).
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was present, so the primary constructor is enough.
        if (mask == 0xfffffffe.toInt()) {
            return GetMarketingAgreementsResult(
                marketingAgreements = marketingAgreements,
            )
        }
        // Missing fields fall back to the defaults of the synthetic constructor
        val localConstructor = this.constructorRef
            ?: GetMarketingAgreementsResult::class.java.getDeclaredConstructor(
                MarketingAgreements::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // When the key was absent the mask stays -1 and bit 0 is still set, so Kotlin's
        // default-argument constructor uses the default null. The trailing null fills its marker
        // parameter.
        return localConstructor.newInstance(marketingAgreements, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetMarketingAgreementsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketingAgreements")
        // Writes the single field by handing its value, null or not, to the delegate adapter.
        nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(GetMarketingAgreementsResult)"
}
