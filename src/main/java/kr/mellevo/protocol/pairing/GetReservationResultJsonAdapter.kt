/*
 * Reads and writes GetReservationResult as JSON through Moshi. The single reservation key is
 * decoded by a nested Reservation adapter, obtained once from the Moshi instance. A one-bit mask
 * records whether the key was present, so the result is built either directly or through a
 * reflective constructor that applies the Kotlin default.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see [GetReservationResult]
 */
@Suppress("ClassName", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSuppression")
public class GetReservationResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetReservationResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reservation")

    private val nullableReservationAdapter: JsonAdapter<Reservation?> =
        moshi.adapter(Reservation::class.java, emptySet<Annotation>(), "reservation")

    @Volatile
    private var constructorRef: Constructor<GetReservationResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetReservationResult)"

    override fun fromJson(reader: JsonReader): GetReservationResult {
        var reservation: Reservation? = null
        // Bit 0 stays set until the reservation key is read, and it is cleared even when the value
        // is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reservation
                    reservation = nullableReservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together with skipName, this passes over both the unknown key and its whole
                    // value, even a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetReservationResult(
                reservation = reservation
            )
        }
        // This is reached when the key was absent, for example with {}, which leaves mask at -1;
        // the cached constructor then uses the default null for reservation.
        val localConstructor: Constructor<GetReservationResult> = this.constructorRef ?:
            GetReservationResult::class.java.getDeclaredConstructor(Reservation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            reservation,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetReservationResult?) {
        if (value_ == null)
            // Nulls are refused here; callers that want null output need the nullSafe wrapper
            // named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value_.reservation)
        writer.endObject()
    }
}
