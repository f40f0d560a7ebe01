/*
 * Models a refund-reservation-order result that carries no fields, so it crosses process
 * boundaries as a single int marker and round-trips through JSON as an empty object.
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
class RefundReservationOrderResult : Parcelable {

    /**
     * Writes only the marker 1; the Creator turns any nonzero int back into a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker, read back by Creator
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RefundReservationOrderResult> {

        override fun createFromParcel(parcel: Parcel): RefundReservationOrderResult? {
            // A 0 marker yields null instead of an instance.
            if (parcel.readInt() == 0) {
                return null
            }
            return RefundReservationOrderResult()
        }

        override fun newArray(size: Int): Array<RefundReservationOrderResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationOrderResult> = Creator()
    }
}
