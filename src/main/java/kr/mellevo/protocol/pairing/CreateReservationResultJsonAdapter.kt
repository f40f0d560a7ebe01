/*
 * Converts CreateReservationResult to and from a JSON object with Moshi, handing each property to
 * an adapter taken from the supplied Moshi instance. fromJson records which defaulted properties
 * appeared in a bit mask, then uses either the public constructor or a reflectively found defaults
 * constructor; toJson always writes all three names in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CreateReservationResultJsonAdapter(moshi: Moshi) : JsonAdapter<CreateReservationResult>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateReservationResult)"
    }

    /**
     * Order matters: selectName returns the index of the matched name in this list, so the
     * branches 0, 1 and 2 below must stay in step with it.
     */
    private val options = JsonReader.Options.of("reservation", "reservationChange", "requestGuideMessage")

    private val nullableReservationAdapter: JsonAdapter<Reservation?> =
        moshi.adapter(Reservation::class.java, emptySet(), "reservation")

    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
        moshi.adapter(ReservationChange::class.java, emptySet(), "reservationChange")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestGuideMessage")

    /**
     * Filled on the first fromJson call that needs default values and reused afterwards, so the
     * reflective lookup is not repeated on every call.
     */
    @Volatile
    private var constructorRef: Constructor<CreateReservationResult>? = null

    override fun fromJson(reader: JsonReader): CreateReservationResult {
        var reservation: Reservation? = null
        var reservationChange: ReservationChange? = null
        var requestGuideMessage: String? = null
        // Starts with every bit set; bit 0 is cleared when "reservation" is read and bit 1 when
        // "reservationChange" is read, so a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // reservation
                    reservation = nullableReservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // reservationChange
                    reservationChange = nullableReservationChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                // No mask bit is cleared here because requestGuideMessage has no default; a JSON
                // null fails at once, while a missing key fails only after the object ends.
                2 -> {
                    // requestGuideMessage
                    requestGuideMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestGuideMessage",
                        "requestGuideMessage",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so unknown keys of any shape are
                    // ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both defaulted keys were present: -1 with bits 0 and 1 cleared is
        // 0xFFFFFFFC. With only "reservation" present the mask stays 0xFFFFFFFE, so the else
        // branch runs and reservationChange gets its default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CreateReservationResult(
                reservation,
                reservationChange,
                requestGuideMessage ?: throw Util.missingProperty(
                    "requestGuideMessage",
                    "requestGuideMessage",
                    reader
                )
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: CreateReservationResult::class.java.getDeclaredConstructor(
                    Reservation::class.java,
                    ReservationChange::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask is passed on as the constructor's default-selection argument, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                reservation,
                reservationChange,
                requestGuideMessage ?: throw Util.missingProperty(
                    "requestGuideMessage",
                    "requestGuideMessage",
                    reader
                ),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateReservationResult?) {
        // A null value is rejected here; callers that need to write null must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservation")
        nullableReservationAdapter.toJson(writer, value_.reservation)
        writer.name("reservationChange")
        nullableReservationChangeAdapter.toJson(writer, value_.reservationChange)
        writer.name("requestGuideMessage")
        stringAdapter.toJson(writer, value_.requestGuideMessage)
        writer.endObject()
    }
}
