/*
 * Holds one reservation as seen by its owner: the reservation, its current progress, an optional
 * point log, active and approved change requests, and the full list of progress steps. The class
 * can be serialized as JSON through generated Moshi and kotlinx adapters, and it implements
 * Parcelable by hand. writeToParcel and the CREATOR share one field order, which both must keep.
 * In that order, each nullable object is an int flag followed by the object's own parcel data, and
 * each progress is written as its enum name.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class OwnerReservationView(
    val reservation: Reservation? = null,
    val progress: ReservationView.Progress,
    val ownerPointLog: ReservationOwnerPointLog? = null, // 포인트 로그
    val activeChange: ReservationChange? = null, // 진행 중 변경 신청
    val approvedChange: ReservationChange? = null,
    val progresses: List<ReservationView.Progress>? = null, // 모든 진행
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnerReservationView> = object : Parcelable.Creator<OwnerReservationView> {
            override fun createFromParcel(parcel: Parcel): OwnerReservationView {
                // Fields are read back in exactly the order writeToParcel wrote them, so a field
                // added to one side must be added at the same position on the other.
                return OwnerReservationView(
                    reservation = if (parcel.readInt() != 0) Reservation.CREATOR.createFromParcel(parcel) else null,
                    progress = ReservationView.Progress.valueOf(parcel.readString()!!),
                    ownerPointLog = if (parcel.readInt() != 0) parcelableCreator<ReservationOwnerPointLog>().createFromParcel(
                        parcel
                    ) else null,
                    activeChange = if (parcel.readInt() != 0) parcelableCreator<ReservationChange>().createFromParcel(parcel) else null,
                    approvedChange = if (parcel.readInt() != 0) parcelableCreator<ReservationChange>().createFromParcel(parcel) else null,
                    progresses = if (parcel.readInt() != 0) ArrayList<ReservationView.Progress>().apply {
                        // The size written before the names drives this loop, so a count of 3
                        // reads three strings, while 0 gives an empty list rather than null.
                        for (i in parcel.readInt() downTo 1) {
                            add(ReservationView.Progress.valueOf(parcel.readString()!!))
                        }
                    } else null,
                )
            }

            override fun newArray(size: Int): Array<OwnerReservationView?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects always get flags 0; the flags argument is not passed on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (reservation != null) {
            parcel.writeInt(1)
            reservation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(progress.name)
        if (ownerPointLog != null) {
            parcel.writeInt(1)
            ownerPointLog.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (activeChange != null) {
            parcel.writeInt(1)
            activeChange.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (approvedChange != null) {
            parcel.writeInt(1)
            approvedChange.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A null list writes only the 0 flag, while a two-item list writes 1, then 2, then the two
        // names in order.
        progresses?.apply {
            parcel.writeInt(1)
            parcel.writeInt(size)
            for (v in iterator()) {
                parcel.writeString(v.name)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
