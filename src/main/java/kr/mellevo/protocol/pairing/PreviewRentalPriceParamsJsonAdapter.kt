/*
 * Converts PreviewRentalPriceParams to and from JSON with Moshi. fromJson skips unknown names and
 * records in a bitmask whether itinerary appeared. It then uses the primary constructor if
 * itinerary appeared, or otherwise the cached synthetic default-arguments constructor. toJson
 * always writes itinerary, whether or not it is null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewRentalPriceParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreviewRentalPriceParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itinerary")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

    @Volatile
    private var constructorRef: Constructor<PreviewRentalPriceParams>? = null

    override fun fromJson(reader: JsonReader): PreviewRentalPriceParams? {
        var itinerary: Itinerary? = null
        // Bit 0 stays set while itinerary is absent, and a set bit makes the synthetic constructor
        // apply its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears bit 0, so the primary constructor
                    // receives null directly.
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was present: the primary constructor is enough
        return if (mask0 == 0xfffffffeL.toInt()) {
            PreviewRentalPriceParams(itinerary = itinerary)
        } else {
            // The synthetic constructor fills in defaults for the properties whose mask bit is still set
            val localConstructor: Constructor<PreviewRentalPriceParams> = this.constructorRef ?: PreviewRentalPriceParams::class.java.getDeclaredConstructor(Itinerary::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {} leaves mask0 at -1, so this path runs with itinerary null and mask -1.
            // The reflective lookup happens only once and is reused from constructorRef.
            localConstructor.newInstance(
                itinerary,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewRentalPriceParams?) {
        // Null values are rejected, so writing a null requires wrapping this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }

    /**
     * Returns a label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PreviewRentalPriceParams").append(')')
    }
}
