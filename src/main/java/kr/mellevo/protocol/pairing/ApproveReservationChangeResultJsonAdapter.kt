/*
 * Reads and writes ApproveReservationChangeResult as a JSON object whose reservationChange key may
 * be absent or null. While reading, a bit mask records which properties appeared. If all of them
 * did, the primary constructor is called directly. Otherwise the Kotlin defaults constructor is
 * looked up once by reflection and cached. Writing always emits the key, as null when the field is
 * null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApproveReservationChangeResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<ApproveReservationChangeResult>() {
    /**
     * Volatile so that a constructor found on one thread is visible to the others; if two threads
     * race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ApproveReservationChangeResult>? = null

    private val options = JsonReader.Options.of("reservationChange")

    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> = moshi.adapter(ReservationChange::class.java,
            emptySet(), "reservationChange")

    override fun toString(): String = "GeneratedJsonAdapter(ApproveReservationChangeResult)"

	override fun fromJson(reader: JsonReader): ApproveReservationChangeResult {
        // A set bit means the default is used for that parameter, so starting at -1 marks every
        // property as absent.
        var mask0 = -1
        var reservationChange: ReservationChange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservationChange = nullableReservationChangeAdapter.fromJson(reader)
                    // Clear bit 0: the property was present in the JSON.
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
        // For example, {} leaves the mask at -1 and takes the reflective path.
        // {"reservationChange": null} clears bit 0 and calls the constructor with null directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return ApproveReservationChangeResult(reservationChange)
        }
        // Some properties were absent; use the synthetic defaults constructor.
        val localConstructor: Constructor<ApproveReservationChangeResult> = this.constructorRef
                ?: ApproveReservationChangeResult::class.java.getDeclaredConstructor(
                        ReservationChange::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace, and the trailing
        // null fills its marker parameter.
        return localConstructor.newInstance(reservationChange, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApproveReservationChangeResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationChange")
        nullableReservationChangeAdapter.toJson(writer, value.reservationChange)
        writer.endObject()
    }
}
