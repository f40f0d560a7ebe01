/*
 * Converts PreviewRentalChargeParams to and from a JSON object with a single itinerary key,
 * passing the value to Moshi's Itinerary adapter. fromJson records in mask0 whether the key
 * appeared. It uses the primary constructor when the key was present, and otherwise uses the
 * reflectively found defaults-aware constructor cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @Serializable
 * @JsonClass(generateAdapter = true)
 * data class PreviewRentalChargeParams(
 *     val itinerary: Itinerary? = null
 * ) : Parcelable
 * ```
 */
class PreviewRentalChargeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewRentalChargeParams>() {
    /**
     * Filled on the first read of an object that has no itinerary key, then reused for later
     * reads.
     */
    @Volatile private var constructorRef: Constructor<PreviewRentalChargeParams>? = null

    private val options = JsonReader.Options.of("itinerary")

    private val nullableItineraryAdapter: JsonAdapter<Itinerary?> = moshi.adapter(
        Itinerary::class.java,
        emptySet(),
        "itinerary",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PreviewRentalChargeParams)"

    override fun fromJson(reader: JsonReader): PreviewRentalChargeParams {
        var itinerary: Itinerary? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itinerary = nullableItineraryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null also clears the bit, so {"itinerary": null} takes this branch and
        // passes null, while {} leaves mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return PreviewRentalChargeParams(
                itinerary = itinerary,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: PreviewRentalChargeParams::class.java
                    .getDeclaredConstructor(
                        Itinerary::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // With bit 0 still set, the constructor uses the property's default instead of the
            // itinerary passed here; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                itinerary,
                mask0,
                null,
            )
        }
    }

    /**
     * Always writes the itinerary key, handing a null itinerary to the nullable adapter as it is.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewRentalChargeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itinerary")
        nullableItineraryAdapter.toJson(writer, value_.itinerary)
        writer.endObject()
    }
}
