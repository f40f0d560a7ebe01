/*
 * Wraps one optional ReservationChange as a Parcelable; writeToParcel and CREATOR must agree on
 * one layout: an int presence flag, then the nested fields.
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
data class RejectReservationExtensionResult(
    val reservationChange: ReservationChange? = null
) : Parcelable {

    /**
     * The nested value is written in place rather than through writeParcelable, so no class name
     * comes before it, and the reader must call the ReservationChange creator directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested parcelable
        if (reservationChange != null) {
            parcel.writeInt(1)
            reservationChange.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RejectReservationExtensionResult> {
            // The flag is read first, and any nonzero value means the nested fields follow.
            override fun createFromParcel(parcel: Parcel) = RejectReservationExtensionResult(
                if (parcel.readInt() != 0) parcelableCreator<ReservationChange>().createFromParcel(parcel) else null
            )
            override fun newArray(size: Int): Array<RejectReservationExtensionResult?> = arrayOfNulls(size)
        }
    }
}
