/*
 * Converts GetReservationProcessesResult to and from JSON with Moshi. fromJson reads one object
 * and takes only the reservationProcesses key. A bit mask records whether that key appeared, which
 * decides between the plain constructor and a cached reflective one that fills in defaults. toJson
 * writes the same key through the same list adapter.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see [GetReservationProcessesResult]
 */
@Suppress("ClassName", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSuppression")
public class GetReservationProcessesResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationProcessesResult>() {
    /**
     * selectName returns 0 for reservationProcesses and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationProcesses")

    private val nullableListOfReservationProcessAdapter: JsonAdapter<List<ReservationProcess>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReservationProcess::class.java), emptySet<Annotation>(), "reservationProcesses")

    @Volatile
    private var constructorRef: Constructor<GetReservationProcessesResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetReservationProcessesResult)"

    override fun fromJson(reader: JsonReader): GetReservationProcessesResult {
        var reservationProcesses: List<ReservationProcess>? = null
        // A set bit marks a parameter to default; -1 starts with every bit set, so a missing key
        // leaves bit 0 on.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reservationProcesses
                    reservationProcesses = nullableListOfReservationProcessAdapter.fromJson(reader)
                    // This runs even when the JSON value is null, so an explicit null is passed in
                    // rather than defaulted.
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
        // Example: {"reservationProcesses":[]} ends with mask 0xfffffffe and returns here, while
        // {} keeps -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return GetReservationProcessesResult(
                reservationProcesses = reservationProcesses
            )
        }
        // The default-filling constructor takes the value, the mask and a marker; it is looked up
        // the first time it is needed and then reused.
        val localConstructor: Constructor<GetReservationProcessesResult> = this.constructorRef ?:
            GetReservationProcessesResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            reservationProcesses,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetReservationProcessesResult?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("reservationProcesses")
        nullableListOfReservationProcessAdapter.toJson(writer, value_.reservationProcesses)
        writer.endObject()
    }
}
