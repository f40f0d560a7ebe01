/*
 * Holds the parameters of a refund-reservation-orders request, which has no fields; Parcel
 * transport uses one int marker and the JSON form is an empty object.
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
class RefundReservationOrdersParams : Parcelable {

    /**
     * Only the marker 1 is written, so a reader must consume exactly one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker, read back by Creator
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RefundReservationOrdersParams> {

        override fun createFromParcel(parcel: Parcel): RefundReservationOrdersParams? {
            // Reading 0 gives null; any other value, such as 1, builds a new empty instance.
            if (parcel.readInt() == 0) {
                return null
            }
            return RefundReservationOrdersParams()
        }

        override fun newArray(size: Int): Array<RefundReservationOrdersParams?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationOrdersParams> = Creator()
    }
}
