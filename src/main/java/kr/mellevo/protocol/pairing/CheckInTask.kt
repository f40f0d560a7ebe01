/*
 * CheckInTask records one check-in step: its process type, whether it is required and completed,
 * and an optional ReservationProcess. writeToParcel writes the type name, two 0/1 ints, a presence
 * flag and then the nested process when present. Creator reads those values back in the same
 * order, so the two methods must change together.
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
data class CheckInTask(
    val type: ReservationProcess.Type,
    val required: Boolean,
    val completed: Boolean,
    val reservationProcess: ReservationProcess? = null
) : Parcelable {

    class Creator : Parcelable.Creator<CheckInTask> {
        override fun createFromParcel(parcel: Parcel): CheckInTask {
            // valueOf throws for a name that is not a constant of ReservationProcess.Type, and the
            // cast fails if the parcel held a null string.
            val type = ReservationProcess.Type.valueOf(parcel.readString() as String)
            val required = parcel.readInt() != 0
            val completed = parcel.readInt() != 0
            // A flag of 1 means writeToParcel wrote a ReservationProcess right after it, and 0
            // means nothing follows.
            val reservationProcess = if (parcel.readInt() != 0) {
                parcelableCreator<ReservationProcess>().createFromParcel(parcel)
            } else {
                null
            }

            return CheckInTask(type, required, completed, reservationProcess)
        }

        override fun newArray(size: Int): Array<CheckInTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInTask> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (completed) 1 else 0)
        if (reservationProcess != null) {
            parcel.writeInt(1)
            reservationProcess.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
