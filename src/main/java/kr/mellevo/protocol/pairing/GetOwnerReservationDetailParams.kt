/*
 * Parameter object carrying a required reservationId, transferable as JSON or through an Android
 * Parcel. The id is written as a single string and read back from the same position. Because the
 * Creator asserts non-null with !!, a parcel holding a null string there throws
 * NullPointerException instead of producing an instance.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetOwnerReservationDetailParams(val reservationId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationId)
    }

    class Creator : Parcelable.Creator<GetOwnerReservationDetailParams> {
        override fun createFromParcel(parcel: Parcel): GetOwnerReservationDetailParams {
            return GetOwnerReservationDetailParams(
                reservationId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GetOwnerReservationDetailParams?> {
            // Slots start null and are filled by the caller.
            return Array<GetOwnerReservationDetailParams?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOwnerReservationDetailParams> = Creator()
    }
}
