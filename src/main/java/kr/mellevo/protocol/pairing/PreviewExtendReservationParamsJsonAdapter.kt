/*
 * Reads and writes PreviewExtendReservationParams as JSON with an optional itinerary and a
 * required reservationId, skipping unknown keys. fromJson tracks in a bit mask whether itinerary
 * was given. If it was, fromJson calls the constructor directly. If not, it calls the Kotlin
 * defaults constructor through reflection so that itinerary gets its declared default of null. The
 * reflected constructor is looked up once and cached.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for serializing and deserializing [PreviewExtendReservationParams] objects.
 */
class PreviewExtendReservationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewExtendReservationParams>() {

    /**
     * Indices 0 and 1 are what selectName returns, and they must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itinerary",
            "reservationId")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(
        Itinerary::class.java,
        emptySet(),
        "itinerary"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reservationId"
    )

    @Volatile
    private var constructorRef: Constructor<PreviewExtendReservationParams>? = null

    override fun fromJson(reader: JsonReader): PreviewExtendReservationParams {
        var itinerary: Itinerary? = null
        var reservationId: String? = null
        // Only bit 0, for itinerary, is ever cleared. reservationId has no default, so it takes no
        // bit.
        var constructorMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unknown key is not consumed by selectName, so both the name and its value
                    // are skipped here.
                    reader.skipValue()
                }

                0 -> {
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    // A JSON null for itinerary still counts as given and clears the bit.
                    constructorMask = constructorMask and 0xfffffffe.toInt()
                }

                1 -> {
                    // A null reservationId fails at once with unexpectedNull. A missing one fails
                    // after the loop with missingProperty.
                    reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reservationId",
                        "reservationId",
                        reader
                    )
                    Unit
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Example: {"reservationId":"r1","itinerary":null} ends with mask 0xfffffffe, so it takes
        // this direct path with itinerary null.
        if (constructorMask == 0xfffffffe.toInt()) {
            return PreviewExtendReservationParams(
                itinerary = itinerary,
                reservationId = reservationId
                    ?: throw Util.missingProperty("reservationId", "reservationId", reader)
            )
        }
        // Example: {"reservationId":"r1"} leaves the mask at -1. Bit 0 is still set, so the
        // defaults constructor supplies the itinerary default. The Int and marker parameters
        // receive that mask and a null placeholder.
        @Suppress("RemoveExplicitTypeArguments")
        val localConstructorRef = constructorRef
            ?: PreviewExtendReservationParams::class.java.getDeclaredConstructor(
                Itinerary::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
        return localConstructorRef.newInstance(
            itinerary,
            reservationId ?: throw Util.missingProperty("reservationId",
                    "reservationId", reader),
            constructorMask,
            null
        )
    }
    /**
     * Throws on null input rather than writing JSON null. Both names are always written, itinerary
     * first.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewExtendReservationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreviewExtendReservationParams)"
}
