/*
 * Wraps an optional ReservationChange that can be serialized by kotlinx.serialization, Moshi and
 * Parcel. The parcel form is an int flag, 1 when a value is present and 0 when it is null,
 * followed by the nested ReservationChange only when present. CREATOR reads the flag first, so it
 * must keep the same order as writeToParcel.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ApproveReservationExtensionResult(val reservationChange: ReservationChange? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (reservationChange != null) {
            out.writeInt(1)
            reservationChange.writeToParcel(out, 0)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApproveReservationExtensionResult> = object : Parcelable.Creator<ApproveReservationExtensionResult> {
            override fun createFromParcel(source: Parcel): ApproveReservationExtensionResult = ApproveReservationExtensionResult(
                reservationChange = if (source.readInt() != 0) parcelableCreator<ReservationChange>().createFromParcel(source) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<ApproveReservationExtensionResult>(size)
        }
    }

}
