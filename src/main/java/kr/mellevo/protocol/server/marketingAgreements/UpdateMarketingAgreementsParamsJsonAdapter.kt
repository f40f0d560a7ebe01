/*
 * Converts JSON objects to and from UpdateMarketingAgreementsParams with Moshi, handing the one
 * nested "marketingAgreements" value to an adapter obtained from Moshi. While reading, a bit mask
 * records whether the key appeared. If it did, the primary constructor is used. If not, a
 * reflected default-arguments constructor is used, and it is cached after the first lookup.
 * Writing always emits the key and passes its value, null included, to the nested adapter.
 */
package kr.mellevo.protocol.server.marketingAgreements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateMarketingAgreementsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMarketingAgreementsParams>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("marketingAgreements")

    private val nullableMarketingAgreementsAdapter:
            JsonAdapter<MarketingAgreements?> =
        moshi.adapter(MarketingAgreements::class.java, emptySet(),
            "marketingAgreements")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * both just repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<UpdateMarketingAgreementsParams>? = null

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("UpdateMarketingAgreementsParams")
            append(')') }

    override fun fromJson(reader: JsonReader): UpdateMarketingAgreementsParams {
        var marketingAgreements: MarketingAgreements? = null
        // Starts with every bit set (-1); reading the key clears bit 0, so after a match mask0 is
        // 0x1.inv(), which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property that was present; otherwise the default-arguments constructor fills it in.
        if (mask0 == 0x1.inv()) {
            @Suppress("UNCHECKED_CAST")
            return UpdateMarketingAgreementsParams(marketingAgreements)
        } else {
            // The lookup takes the property type, an int mask and the marker type; a mask that
            // still has bit 0 set (-1) makes Kotlin use the parameter's declared default.
            val localConstructor: Constructor<UpdateMarketingAgreementsParams> =
                this.constructorRef ?:
                    UpdateMarketingAgreementsParams::class.java.getDeclaredConstructor(
                        MarketingAgreements::class.java,
                        Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            return localConstructor.newInstance(
                marketingAgreements,
                mask0,
                null)
        }
    }

    /**
     * Null input is rejected outright; callers needing null handling must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpdateMarketingAgreementsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("marketingAgreements")
        nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
        writer.endObject()
    }
}
