/*
 * Carries the reservation change id needed to reject a change; Parcel transport writes and reads
 * that single string in the same position.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RejectReservationChangeParams(
    val reservationChangeId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only value written; createFromParcel reads it back as the first string.
        dest.writeString(reservationChangeId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RejectReservationChangeParams> {

        override fun createFromParcel(parcel: Parcel): RejectReservationChangeParams {
            return RejectReservationChangeParams(
                reservationChangeId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RejectReservationChangeParams?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RejectReservationChangeParams> = Creator()
    }
}
