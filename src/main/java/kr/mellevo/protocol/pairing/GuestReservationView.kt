/*
 * Holds a guest's view of a reservation: a required progress state, plus an optional reservation,
 * active and approved changes, and a list of progress states. It is written to Android parcels by
 * hand, and its JSON form comes from the Moshi adapter annotation. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Each nullable field sits
 * behind an int flag of 1 or 0, so a null written can be read back as null.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

// NOTE: Do not move properties!
// Used
//  - [CREATOR]
//  - [GuestReservationViewJsonAdapter].

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GuestReservationView(val reservation: Reservation? = null,
                                val progress: ReservationView.Progress,
                                val activeChange: ReservationChange? = null,
                                val approvedChange: ReservationChange? = null,
                                val progresses: List<ReservationView.Progress>? = null) : Parcelable {

    /**
     * No special contents such as file descriptors are flagged, so this returns zero for every
     * instance.
     */
    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Nested parcelables are written without their class name, so the reader must call the
        // matching creator directly for each one.
        reservation?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }
        // progress is stored by enum name rather than ordinal, so renaming a constant stops
        // parcels holding the old name from being read, while reordering constants does not.
        dest.writeString(progress.name)
        activeChange?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }
        approvedChange?.also {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }
        // A list of A and B is written as 1, 2, "A", "B"; an empty list is written as 1, 0 and
        // reads back as an empty list rather than null.
        progresses?.also {
            with(it.iterator()) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                while (hasNext()) {
                    next().also { progress ->
                        dest.writeString(progress.name)
                    }
                }
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GuestReservationView> {

        override fun createFromParcel(source: Parcel): GuestReservationView {

            val reservation: Reservation? = if (source.readInt() != 0) {
                Reservation.CREATOR.createFromParcel(source)
            } else {
                null
            }
            // valueOf throws if the stored name matches no Progress constant, and the !! throws if
            // the string read is null.
            val progress = ReservationView.Progress.valueOf(source.readString()!!)
            val activeChange: ReservationChange? = if (source.readInt() != 0) {
                parcelableCreator<ReservationChange>().createFromParcel(source)
            } else {
                null
            }
            val approvedChange: ReservationChange? = if (source.readInt() != 0) {
                parcelableCreator<ReservationChange>().createFromParcel(source)
            } else {
                null
            }
            val progresses: List<ReservationView.Progress>? = if (source.readInt() != 0) {
                // The size read here sets both the list capacity and how many enum names are read
                // after it.
                source.readInt().let { size ->
                    ArrayList<ReservationView.Progress>(size).apply {
                        repeat(size) {
                            add(ReservationView.Progress.valueOf(source.readString()!!))
                        }
                    }
                }
            } else {
                null
            }
            return GuestReservationView(reservation = reservation,
                                        progress = progress,
                                        activeChange = activeChange,
                                        approvedChange = approvedChange,
                                        progresses = progresses)
        }

        override fun newArray(size: Int): Array<GuestReservationView?> {

            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GuestReservationView> = Creator()
    }
}
