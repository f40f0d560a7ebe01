/*
 * Reads and writes AddReservationProcessParams as a JSON object with the single key
 * reservationProcess, and hands the nested value to Moshi's adapter for ReservationProcessRequest.
 * While reading, a bitmask records whether the key appeared. That decides between the plain
 * constructor and a default-argument constructor found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AddReservationProcessParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddReservationProcessParams>() {

    /**
     * selectName returns 0 for this key and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reservationProcess")

    private val nullableReservationProcessRequestAdapter:
            JsonAdapter<ReservationProcessRequest?> =
        moshi.adapter(ReservationProcessRequest::class.java, emptySet(), "reservationProcess")

    @Volatile
    private var constructorRef:
            Constructor<AddReservationProcessParams>? = null

    override fun fromJson(reader: JsonReader): AddReservationProcessParams {

        var reservationProcess: ReservationProcessRequest? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationProcess =
                        nullableReservationProcessRequestAdapter.fromJson(reader)
                    // Clearing bit 0 gives 0xfffffffe, which is -2 as an Int, even when the JSON
                    // value itself was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; unknown keys are dropped this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"reservationProcess":null} ends with mask0 at -2 and takes this branch,
        // while {} leaves it at -1 and falls to the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            AddReservationProcessParams(
                reservationProcess = reservationProcess
            )
        } else {
            val constructor =
                constructorRef ?: AddReservationProcessParams::class.java.getDeclaredConstructor(
                    ReservationProcessRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Because bit 0 is still set, the constructor applies the parameter's Kotlin default
            // instead of the passed null; the last argument fills the marker slot.
            constructor.newInstance(reservationProcess, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddReservationProcessParams?) {
        // A null value throws NullPointerException before anything is written.
        val value: AddReservationProcessParams = Objects
            .requireNonNull<AddReservationProcessParams>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()
            name("reservationProcess")
            nullableReservationProcessRequestAdapter.toJson(writer, value.reservationProcess)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AddReservationProcessParams)"
}
