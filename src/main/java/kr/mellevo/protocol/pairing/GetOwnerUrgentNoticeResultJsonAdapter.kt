/*
 * Reads and writes GetOwnerUrgentNoticeResult as a JSON object with the keys state and
 * reservationTopNotice, handing each value to an adapter that Moshi supplies when this adapter is
 * built. fromJson accepts the keys in any order, skips unknown ones, and uses a bit mask to record
 * whether reservationTopNotice appeared. If it appeared, the primary constructor is called
 * directly. If not, a constructor that applies defaults is looked up by reflection once and
 * cached. toJson writes state and then reservationTopNotice.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOwnerUrgentNoticeResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetOwnerUrgentNoticeResult>() {
    /**
     * selectName returns 0 for state, 1 for reservationTopNotice and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "reservationTopNotice")

    private val reservationTopNoticeStateAdapter: JsonAdapter<ReservationTopNoticeState> =
        moshi.adapter(ReservationTopNoticeState::class.java, emptySet(), "state")

    private val nullableReservationTopNoticeAdapter: JsonAdapter<ReservationTopNotice?> =
        moshi.adapter(ReservationTopNotice::class.java, emptySet(), "reservationTopNotice")

    /**
     * Caches the constructor that takes a defaults mask. It is marked Volatile so a lookup made by
     * one thread is visible to the others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetOwnerUrgentNoticeResult>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "GetOwnerUrgentNoticeResult" + ")"

    override fun fromJson(reader: JsonReader): GetOwnerUrgentNoticeResult {
        var state: ReservationTopNoticeState? = null
        var reservationTopNotice: ReservationTopNotice? = null
        // Bits left set mark parameters that fall back to their default values
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = reservationTopNoticeStateAdapter.fromJson(reader)
                    // A JSON null for state is rejected here, before the later check for a missing
                    // state.
                    if (state == null) {
                        throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader)
                    }
                }

                1 -> {
                    reservationTopNotice = nullableReservationTopNoticeAdapter.fromJson(reader)
                    // Clearing bit 1 marks reservationTopNotice as supplied, so its default is not
                    // applied even when the value read was null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when the reservationTopNotice key was read. In that case
        // every argument is known and the plain constructor is enough.
        return if (mask0 == 0xfffffffd.toInt()) {
            GetOwnerUrgentNoticeResult(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                reservationTopNotice = reservationTopNotice)
        } else {
            // This branch runs when reservationTopNotice was absent. The mask is still -1, so the
            // defaults constructor fills in null for it. The trailing null fills the marker
            // parameter.
            val localConstructor: Constructor<GetOwnerUrgentNoticeResult> =
                this.constructorRef ?:
                    GetOwnerUrgentNoticeResult::class.java.getDeclaredConstructor(ReservationTopNoticeState::class.java,
                    ReservationTopNotice::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                state ?: throw Util.missingProperty("state", "state", reader),
                reservationTopNotice,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOwnerUrgentNoticeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        reservationTopNoticeStateAdapter.toJson(writer, value_.state)
        writer.name("reservationTopNotice")
        nullableReservationTopNoticeAdapter.toJson(writer, value_.reservationTopNotice)
        writer.endObject()
    }
}
