/*
 * Converts PreviewReservationParams to and from a JSON object with optional "itinerary" and
 * "billing" keys, passing each value to a Moshi adapter fetched once per adapter instance. While
 * reading, it records in a bit mask which keys appeared. That mask decides whether the plain
 * constructor or the reflective defaults constructor builds the result.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewReservationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewReservationParams>() {
    /**
     * Index order matters: selectName returns 0 for "itinerary" and 1 for "billing", matching the
     * when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("itinerary", "billing")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> =
            moshi.adapter(Itinerary::class.java, emptySet(), "itinerary")

    private val nullableReservationBillingAdapter:
            JsonAdapter<ReservationBilling?> =
            moshi.adapter(ReservationBilling::class.java, emptySet(), "billing")

    @Volatile
    private var constructorRef: Constructor<PreviewReservationParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PreviewReservationParams)"

    override fun fromJson(reader: JsonReader): PreviewReservationParams {
        // Every bit starts set, and reading a key clears its bit, so any bit still set at the end
        // marks a parameter that should take its default.
        var mask = -1
        var itinerary: Itinerary? = null
        var billing: ReservationBilling? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // itinerary
                0 -> {
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    // Clears bit 0, which belongs to itinerary.
                    mask = mask and 0xfffffffe.toInt()
                }
                // billing
                1 -> {
                    billing = nullableReservationBillingAdapter.fromJson(reader)
                    // Clears bit 1, which belongs to billing.
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options are dropped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reading both keys leaves 0xfffffffc; for example, billing alone gives 0xfffffffd,
        // so bit 0 makes itinerary use its default.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PreviewReservationParams(
                    itinerary,
                    billing
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PreviewReservationParams> =
                this.constructorRef ?:
                    PreviewReservationParams::class.java.getDeclaredConstructor(
                    Itinerary::class.java,
                    ReservationBilling::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask fills the int parameter and null fills the marker parameter of the
            // looked-up signature.
            return localConstructor.newInstance(
                itinerary,
                billing,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PreviewReservationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, itinerary before billing, whatever the field values are.
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.name("billing")
        nullableReservationBillingAdapter.toJson(writer, value_.billing)
        writer.endObject()
    }
}
