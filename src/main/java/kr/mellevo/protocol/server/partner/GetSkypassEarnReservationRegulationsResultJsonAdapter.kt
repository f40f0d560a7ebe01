/*
 * Converts the result type to and from JSON with its single field information, delegating the
 * nested object to an adapter from Moshi. fromJson uses a bit mask to record whether information
 * appeared; if so it calls the constructor directly, otherwise it looks up the constructor that
 * applies the Kotlin default and caches it in constructorRef.
 */
package kr.mellevo.protocol.server.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSkypassEarnReservationRegulationsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetSkypassEarnReservationRegulationsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("information")

    private val nullablePartnerRegulationInformationAdapter: JsonAdapter<PartnerRegulationInformation?> =
        moshi.adapter(PartnerRegulationInformation::class.java,
        emptySet(), "information")

    @Volatile
    private var constructorRef: Constructor<GetSkypassEarnReservationRegulationsResult>? = null

    override fun toString(): String =
        buildString(64) {
            append("GeneratedJsonAdapter(").append("GetSkypassEarnReservationRegulationsResult")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GetSkypassEarnReservationRegulationsResult {
        var information: PartnerRegulationInformation? = null
        // All bits set means nothing read yet; bit 0 is cleared when information appears, even if
        // its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    information = nullablePartnerRegulationInformationAdapter.fromJson(reader)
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
        // Example: {"information":null} leaves mask0 at 0xfffffffe (-2), so the direct constructor
        // runs with null; {} keeps -1 and takes the default-argument constructor.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetSkypassEarnReservationRegulationsResult(
                information = information,
            )
        }
        // Concurrent callers may each look the constructor up, which only repeats work; @Volatile
        // makes the cached reference visible across threads.
        val localConstructor: Constructor<GetSkypassEarnReservationRegulationsResult> =
            this.constructorRef ?: GetSkypassEarnReservationRegulationsResult::class.java.getDeclaredConstructor(
                PartnerRegulationInformation::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells this constructor which parameters to replace with defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            information,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSkypassEarnReservationRegulationsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("information")
        nullablePartnerRegulationInformationAdapter.toJson(writer, value_.information)
        writer.endObject()
    }
}
