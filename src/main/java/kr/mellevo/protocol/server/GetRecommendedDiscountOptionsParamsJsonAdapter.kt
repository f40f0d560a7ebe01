/*
 * Moshi adapter for GetRecommendedDiscountOptionsParams, whose only field is the optional
 * itinerary. fromJson clears bit 0 of mask0 when the itinerary key appears. In that case it calls
 * the constructor directly. Otherwise it finds the default-arguments constructor by reflection,
 * caches it in constructorRef and calls it with the mask so that itinerary takes its default.
 * toJson writes the single field.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetRecommendedDiscountOptionsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetRecommendedDiscountOptionsParams>() {
    /**
     * itinerary is the only key recognised, so selectName returns 0 for it and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itinerary")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(
        Itinerary::class.java,
        emptySet(),
        "itinerary",
    )

    @Volatile
    private var constructorRef: Constructor<GetRecommendedDiscountOptionsParams>? = null

    override fun toString(): String = StringBuilder(57)
        .apply {
            append("GeneratedJsonAdapter(").append("GetRecommendedDiscountOptionsParams").append(')')
        }.toString()

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetRecommendedDiscountOptionsParams {
        var itinerary: Itinerary? = null

        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted. It is the presence of the key, not its value, that
                    // clears bit 0.
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {"itinerary":null}, mask0 becomes 0xfffffffe and the constructor is called with
        // null. For {}, mask0 stays -1 and the default-arguments constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetRecommendedDiscountOptionsParams(itinerary = itinerary)
        }
        // Absent defaulted parameters are filled in by the synthetic default-arguments constructor.
        val localConstructor: Constructor<GetRecommendedDiscountOptionsParams> = this.constructorRef
            ?: GetRecommendedDiscountOptionsParams::class.java.getDeclaredConstructor(
                Itinerary::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments are the itinerary, the mask whose set bit 0 asks for itinerary's default,
        // and null for the marker parameter.
        return localConstructor.newInstance(itinerary, mask0, null)
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetRecommendedDiscountOptionsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }
}
