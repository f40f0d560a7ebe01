/*
 * Converts AddReservationProcessResult to and from a JSON object whose only recognised key is
 * reservationProcess, and delegates the nested object to Moshi's ReservationProcess adapter.
 * fromJson clears a mask bit when the key is read. It then uses the ordinary constructor if the
 * key was present, or otherwise a reflectively found default-argument constructor that is kept in
 * constructorRef for later calls.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AddReservationProcessResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddReservationProcessResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("reservationProcess")

    /**
     * The nullable type lets a JSON null for this key become a null property.
     */
    private val nullableReservationProcessAdapter:
            JsonAdapter<ReservationProcess?> =
        moshi.adapter(ReservationProcess::class.java, emptySet(), "reservationProcess")

    @Volatile
    private var constructorRef:
            Constructor<AddReservationProcessResult>? = null

    override fun fromJson(reader: JsonReader): AddReservationProcessResult {

        var reservationProcess: ReservationProcess? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationProcess =
                        nullableReservationProcessAdapter.fromJson(reader)
                    // After this step the mask is -2, meaning the key was present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Both name and value are skipped, so extra keys in the object cause no error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} leaves mask0 at -1, so it does not match -2 and goes to the else
        // branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            AddReservationProcessResult(
                reservationProcess = reservationProcess
            )
        } else {
            val constructor =
                constructorRef ?: AddReservationProcessResult::class.java.getDeclaredConstructor(
                    ReservationProcess::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments are the field, the mask with bit 0 set to request the default, and null
            // for the marker parameter.
            constructor.newInstance(reservationProcess, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddReservationProcessResult?) {
        // Passing null throws NullPointerException with the given message.
        val value: AddReservationProcessResult = Objects
            .requireNonNull<AddReservationProcessResult>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()
            name("reservationProcess")
            // The key is always written, even when the property is null.
            nullableReservationProcessAdapter.toJson(writer, value.reservationProcess)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(AddReservationProcessResult)"
}
