/*
 * Reads and writes GuestReservationView as a JSON object with Moshi, passing each field to an
 * adapter obtained from the Moshi instance at construction. fromJson matches names against a fixed
 * option list and collects values in locals. It also tracks in a bit mask which parameters with
 * defaults were seen. It then builds the object either with the plain constructor or, through a
 * cached reflective handle, with the Kotlin defaults constructor. toJson writes all five names in
 * declaration order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import kr.mellevo.protocol.pairing.ReservationView.Progress

import java.lang.reflect.Constructor
import java.util.Objects

/**
 * [GuestReservationView] json adapter.
 *
 */
internal class GuestReservationViewJsonAdapter(moshi: Moshi) : JsonAdapter<GuestReservationView>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation", "progress", "activeChange",
            "approvedChange", "progresses")
    private val nullableReservationAdapter: JsonAdapter<Reservation?> = moshi.adapter<Reservation?>(
            Reservation::class.java, emptySet(), "reservation")
    private val progressAdapter: JsonAdapter<Progress> = moshi.adapter<Progress>(Progress::class.java, emptySet(),
            "progress")
    /**
     * One adapter serves both activeChange and approvedChange, since the two share a type.
     */
    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> = moshi
            .adapter<ReservationChange?>(ReservationChange::class.java, emptySet(), "activeChange")
    private val nullableListOfProgressAdapter: JsonAdapter<List<Progress>?> = moshi.adapter<List<Progress>?>(
            Types.newParameterizedType(List::class.java, Progress::class.java), emptySet(),
            "progresses")

    override fun toString(): String  {

        return "GeneratedJsonAdapter(GuestReservationView)"
    }

    override fun fromJson(reader: JsonReader): GuestReservationView = reader.run {

        var reservation: Reservation? = null
        var progress: Progress? = null
        var activeChange: ReservationChange? = null
        var approvedChange: ReservationChange? = null
        var progresses: List<Progress>? = null

        // Starts with every bit set, and each defaulted parameter found clears its own bit:
        // reservation bit 0, activeChange bit 2, approvedChange bit 3, progresses bit 4. Bit 1,
        // for progress, is never cleared because progress has no default.
        var mask = -1

        beginObject()

        while (hasNext()) {

            when (selectName(options)) {
                0 -> {
                    // NOTE: Nullable, reset mask only.
                    reservation = nullableReservationAdapter.fromJson(reader)

                    // The bit is cleared even when the value read is JSON null, since an explicit
                    // null still counts as supplied.
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    // NOTE: Non-nullable, throw if null.
                    progress = progressAdapter.fromJson(reader)
                            ?: throw unexpectedNull("progress", "progress", reader)
                }
                2 -> {
                    // NOTE: Nullable, reset mask only.
                    activeChange = nullableReservationChangeAdapter.fromJson(reader)

                    mask = mask and 4294967291L.toInt()
                }
                3 -> {
                    // NOTE: Nullable, reset mask only.
                    approvedChange = nullableReservationChangeAdapter.fromJson(reader)

                    mask = mask and 4294967287L.toInt()
                }
                4 -> {
                    // NOTE: Nullable, reset mask only.
                    progresses = nullableListOfProgressAdapter.fromJson(reader)

                    mask = mask and 4294967279L.toInt()
                }
                -1 -> {
                    // NOTE: Unknown name, skip it!
                    skipName()
                    // skipValue drops the whole value of an unrecognised name, including nested
                    // objects or arrays, so unknown fields are ignored.
                    skipValue()
                }
            }
        }

        endObject()

        // The literal is -30 as an int, which is -1 with bits 0, 2, 3 and 4 cleared. This holds
        // only when all four optional names appeared. For example, JSON with only progress leaves
        // mask at -1 and takes the reflective path below.
        if (mask == 4294967266L.toInt()) {
            // NOTE: Non-default constructor, fast path.
            return GuestReservationView(reservation = reservation,
                                 progress = progress ?: throw missingProperty("progress", "progress", reader),
                                 activeChange = activeChange,
                                 approvedChange = approvedChange,
                                 progresses = progresses)
        }

        // The defaults constructor takes the five values, the mask and a marker; each set bit in
        // the mask makes it substitute the declared default, null here, for that parameter.
        val localConstructor: Constructor<GuestReservationView> = constructorRef
                ?: GuestReservationView::class.java.getDeclaredConstructor(Reservation::class.java,
                Progress::class.java,
                ReservationChange::class.java,
                ReservationChange::class.java,
                List::class.java,
                Integer.TYPE,
                DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // A progress name absent from the JSON is reported here as missingProperty, while an
        // explicit null was already rejected by unexpectedNull during reading.
        return localConstructor.newInstance(reservation,
                progress ?: throw missingProperty("progress", "progress", reader),
                activeChange,
                approvedChange,
                progresses,
                mask,
                /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value_: GuestReservationView?): Unit =
            writer.run {

                // A null value throws here instead of writing JSON null; callers that want null
                // output wrap the adapter with nullSafe.
                Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

                beginObject()

                // Every name is written even when its value is null; whether a null appears in the
                // output is left to the writer and the nested adapters.
                name("reservation")
                nullableReservationAdapter.toJson(writer, value_?.reservation)

                name("progress")
                progressAdapter.toJson(writer, value_?.progress)

                name("activeChange");
                nullableReservationChangeAdapter.toJson(writer, value_?.activeChange)

                name("approvedChange");
                nullableReservationChangeAdapter.toJson(writer, value_?.approvedChange)

                name("progresses");
                nullableListOfProgressAdapter.toJson(writer, value_?.progresses)

                endObject()
    }

    /**
     * Holds the reflective constructor after first use. Volatile makes the stored handle visible
     * across threads, and two racing first calls simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<GuestReservationView>? = null
}
