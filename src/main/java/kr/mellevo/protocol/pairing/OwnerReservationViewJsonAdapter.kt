/*
 * Converts OwnerReservationView to and from a JSON object with six named fields, handing each
 * field to an adapter obtained from the Moshi instance at construction. Reading walks the object
 * once and records in a bit mask which of the five fields that can take defaults appeared. It then
 * calls the plain constructor, or a reflectively found defaults constructor when any of them was
 * absent. Writing always emits the six names in option order, and only progress must be present
 * and non-null.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class OwnerReservationViewJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerReservationView>() {
    /**
     * Name order fixes the indexes that selectName returns, and the when branches below match
     * them, so reordering names here requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation",
            "progress", "ownerPointLog", "activeChange", "approvedChange", "progresses")

    private val nullableReservationAdapter: JsonAdapter<Reservation?> = moshi.adapter(Reservation::class.java,
            emptySet(), "reservation")

    private val progressAdapter: JsonAdapter<ReservationView.Progress> =
            moshi.adapter(ReservationView.Progress::class.java, emptySet(), "progress")

    private val nullableReservationOwnerPointLogAdapter: JsonAdapter<ReservationOwnerPointLog?> =
            moshi.adapter(ReservationOwnerPointLog::class.java, emptySet(), "ownerPointLog")

    /**
     * Also serves approvedChange, since both fields share the ReservationChange type.
     */
    private val nullableReservationChangeAdapter: JsonAdapter<ReservationChange?> =
            moshi.adapter(ReservationChange::class.java, emptySet(), "activeChange")

    private val nullableListOfProgressAdapter: JsonAdapter<List<ReservationView.Progress>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReservationView.Progress::class.java),
                    emptySet(), "progresses")

    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored value,
     * and a race only means each thread looks it up once and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OwnerReservationView>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OwnerReservationView)"

    override fun fromJson(reader: JsonReader): OwnerReservationView {
        // All bits start set, and each field that may take a default clears its own bit when its
        // name is read, even if the value is JSON null, so an explicit null overrides the default.
        // Bit 1 belongs to progress, which is never cleared.
        var mask0 = -1
        var reservation: Reservation? = null
        var progress: ReservationView.Progress? = null
        var ownerPointLog: ReservationOwnerPointLog? = null
        var activeChange: ReservationChange? = null
        var approvedChange: ReservationChange? = null
        var progresses: List<ReservationView.Progress>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reservation = nullableReservationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // A JSON null here fails at once, while an absent name is caught after the loop.
                1 -> progress = progressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progress", "progress", reader)

                2 -> {
                    ownerPointLog = nullableReservationOwnerPointLogAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    activeChange = nullableReservationChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    approvedChange = nullableReservationChangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    progresses = nullableListOfProgressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc2 is -1 with bits 0 and 2 to 5 cleared, meaning all five defaultable fields
        // were read; an object carrying all six names lands here and skips reflection.
        if (mask0 == 0xffffffc2.toInt()) {
            if (progress == null) {
                throw Util.missingProperty("progress", "progress", reader)
            } else {
                return OwnerReservationView(
                        reservation,
                        progress,
                        ownerPointLog,
                        activeChange,
                        approvedChange,
                        progresses
                )
            }
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The synthetic defaults constructor takes the six values, then the mask as an int
                // and a marker argument passed as null, and set bits mark parameters to replace
                // with defaults. With only progress in the JSON, mask0 stays -1 and the five
                // optional fields get their defaults.
                constructorRef = OwnerReservationView::class.java.getDeclaredConstructor(
                        Reservation::class.java,
                        ReservationView.Progress::class.java,
                        ReservationOwnerPointLog::class.java,
                        ReservationChange::class.java,
                        ReservationChange::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                    reservation,
                    progress ?: throw Util.missingProperty("progress", "progress", reader),
                    ownerPointLog,
                    activeChange,
                    approvedChange,
                    progresses, mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OwnerReservationView?) {
        // Throws NullPointerException for a null value, so callers writing nullable values must
        // wrap the adapter with nullSafe.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("reservation")
        // Null fields pass through the nullable adapters, so whether their names appear in the
        // output follows the writer's serializeNulls setting.
        nullableReservationAdapter.toJson(writer, value_!!.reservation)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("ownerPointLog")
        nullableReservationOwnerPointLogAdapter.toJson(writer, value_.ownerPointLog)
        writer.name("activeChange")
        nullableReservationChangeAdapter.toJson(writer, value_.activeChange)
        writer.name("approvedChange")
        nullableReservationChangeAdapter.toJson(writer, value_.approvedChange)
        writer.name("progresses")
        nullableListOfProgressAdapter.toJson(writer, value_.progresses)
        writer.endObject()
    }
}
