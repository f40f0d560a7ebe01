/*
 * Reads and writes ChangeReservationParams as a JSON object with Moshi. fromJson matches field
 * names against options and hands values to a String or nullable Interval adapter, while a bit
 * mask records whether interval appeared. When it did not, the object is built through the Kotlin
 * defaults constructor, looked up once by reflection and cached in constructorRef. toJson always
 * writes both fields.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.Interval
import java.lang.reflect.Constructor

class ChangeReservationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeReservationParams>() {

    /**
     * selectName returns the index in this list, so the order must match the 0 and 1 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "interval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "reservationId"
    )

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(
            Interval::class.java,
            emptySet(),
            "interval"
    )

    override fun fromJson(reader: JsonReader): ChangeReservationParams {
        reader.beginObject()

        // Starts with all bits set; bit 1 (value 2) stands for interval and is cleared once that
        // key is read, while reservationId has no default and clears no bit.
        var mask0: Int = -1
        var reservationId: String? = null
        var interval: Interval? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is caught after
                    // the loop by missingProperty.
                    reservationId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("reservationId", "reservationId", reader)
                }
                1 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    @Suppress("UNUSED_RHS")
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }

        reader.endObject()
        // Equal only when interval was present, so the primary constructor can run; for
        // {"reservationId":"a"} mask0 stays -1 and the reflective path lets interval take its
        // default.
        return if (mask0 == 0xfffffffd.toInt()) {
            ChangeReservationParams(
                    reservationId = reservationId
                            ?: throw missingProperty("reservationId", "reservationId", reader),
                    interval = interval)
        } else {
            val localConstructor: Constructor<ChangeReservationParams> =
                    ChangeReservationParams::class.java.let {
                        constructorRef ?: it.getDeclaredConstructor(String::class.java,
                                Interval::class.java,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                    }
            localConstructor.newInstance(
                    reservationId
                            ?: throw missingProperty("reservationId", "reservationId", reader),
                    interval,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangeReservationParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangeReservationParams)"

    /**
     * Filled on the first use of the defaults path; volatile so a value stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ChangeReservationParams>? = null
}
