/*
 * Represents a refund-reservation-orders result with no state; parceling writes a single presence
 * int and JSON encoding yields an empty object.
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
class RefundReservationOrdersResult : Parcelable {

    /**
     * Writes 1 as the marker that createFromParcel checks.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker, read back by Creator
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RefundReservationOrdersResult> {

        override fun createFromParcel(parcel: Parcel): RefundReservationOrdersResult? {
            // A zero marker maps to null; every nonzero marker returns a fresh instance, since
            // there are no fields to restore.
            if (parcel.readInt() == 0) {
                return null
            }
            return RefundReservationOrdersResult()
        }

        override fun newArray(size: Int): Array<RefundReservationOrdersResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationOrdersResult> = Creator()
    }
}
