/*
 * Reads and writes ReserveCarRentalV2Params as a JSON object whose only recognized key is
 * itinerary, and passes that value to Moshi's Itinerary adapter. Other keys are skipped. When
 * itinerary is missing, fromJson builds the object through the Kotlin default-argument
 * constructor, which it looks up once by reflection and caches.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReserveCarRentalV2ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveCarRentalV2Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itinerary")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(
        Itinerary::class.java,
        emptySet(),
        "itinerary"
    )

    @Volatile
    private var constructorRef: Constructor<ReserveCarRentalV2Params>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReserveCarRentalV2Params)"

    override fun fromJson(reader: JsonReader): ReserveCarRentalV2Params {
        var itinerary: Itinerary? = null
        // Each set bit marks a parameter that still needs its default, and reading itinerary
        // clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"itinerary":{...}} leaves mask0 at 0xfffffffe and calls the constructor
        // directly. {"other":1} skips that pair, keeps mask0 at -1 and lets the default-argument
        // constructor supply null.
        return if (mask0 == 0xfffffffe.toInt()) {
            ReserveCarRentalV2Params(
                itinerary = itinerary
            )
        } else {
            // The volatile cache is filled on first use. A race between threads only repeats the
            // reflective lookup.
            val localConstructor: Constructor<ReserveCarRentalV2Params> =
                this.constructorRef ?: ReserveCarRentalV2Params::class.java.getDeclaredConstructor(
                    Itinerary::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the constructor's marker parameter, which only sets it apart
            // from the public constructor.
            localConstructor.newInstance(
                itinerary,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReserveCarRentalV2Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }
}
