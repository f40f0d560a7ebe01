/*
 * Converts ChangeReservationResult to and from a JSON object keyed reservationChange and
 * requestGuideMessage, and hands each value to an adapter taken from the Moshi instance. While
 * reading, a bit mask records whether the optional reservationChange appeared. At the end the code
 * calls the plain constructor, or a cached reflective one that fills defaults from the mask.
 * Writing passes both fields to the writer in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChangeReservationResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeReservationResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "reservationChange",
        "requestGuideMessage"
    )

    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
        moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestGuideMessage")

    /**
     * Filled on first use, and Volatile so a constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ChangeReservationResult>? = null

    override fun fromJson(reader: JsonReader): ChangeReservationResult {
        var reservationChange: ReservationChange? = null
        var requestGuideMessage: String? = null
        // Every bit starts set, and a set bit tells the defaulting constructor to use that
        // parameter's default, so bit 0 stands for reservationChange.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is kept as null and still clears the bit, so an explicit null is
                    // not replaced by the default.
                    reservationChange = nullableReservationChangeAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // An explicit null fails here at once, while an absent key fails only after
                // endObject.
                1 -> requestGuideMessage = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "requestGuideMessage", "requestGuideMessage", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with both keys, -1 with bit 0 cleared equals 0xfffffffe, so the plain
        // constructor runs. With only requestGuideMessage, mask0 stays -1 and the defaulting
        // constructor supplies reservationChange.
        return if (mask0 == 0xfffffffe.toInt()) {
            ChangeReservationResult(
                reservationChange = reservationChange,
                requestGuideMessage = requestGuideMessage ?: throw missingProperty(
                    "requestGuideMessage", "requestGuideMessage", reader)
            )
        } else {
            val constructorRef = this.constructorRef
                ?: ChangeReservationResult::class.java.getDeclaredConstructor(
                        ReservationChange::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            constructorRef.newInstance(
                reservationChange,
                requestGuideMessage ?: throw missingProperty("requestGuideMessage", "requestGuideMessage", reader),
                mask0,
                null // The default value for DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangeReservationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationChange")
        nullableReservationChangeAdapter.toJson(writer, value_.reservationChange)
        writer.name("requestGuideMessage")
        stringAdapter.toJson(writer, value_.requestGuideMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangeReservationResult)"
}
