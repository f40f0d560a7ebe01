/*
 * Moshi adapter that maps GetInsuranceOptionsParams to and from a JSON object with one itinerary
 * key, passing the nested value to the Itinerary adapter obtained from Moshi. While reading,
 * fromJson records in a bitmask whether the key appeared, and falls back to the Kotlin defaults
 * constructor when it did not.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetInsuranceOptionsParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInsuranceOptionsParams>() {
    /**
     * Matching names against these prebuilt options makes selectName return 0 for itinerary and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itinerary")
    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> =
        moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

    @Volatile
    private var constructorRef: Constructor<GetInsuranceOptionsParams>? = null

    override fun fromJson(
        reader: JsonReader
    ): GetInsuranceOptionsParams {
        // Bit 0 set means itinerary has not been seen yet; every bit starts set, so an empty
        // object leaves the mask at -1.
        var mask0 = -1
        var result0: Itinerary? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = nullableItineraryAdapter.fromJson(reader)
                    // Clearing bit 0 counts the key as present even when its value is JSON null,
                    // so an explicit null takes the direct constructor. If the key is repeated,
                    // the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetInsuranceOptionsParams(result0)
        }
        // Absent fields: go through the defaults constructor so their default values apply
        val localConstructor = constructorRef ?: GetInsuranceOptionsParams::class.java.getDeclaredConstructor(
            Itinerary::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // For an empty object the mask is still -1, and its set bit 0 makes the constructor use
        // the null default for itinerary.
        return localConstructor.newInstance(
            result0,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetInsuranceOptionsParams?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInsuranceOptionsParams)"
}
