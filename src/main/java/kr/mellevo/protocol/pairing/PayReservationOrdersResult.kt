/*
 * Result type with no fields that can be carried in an Android Parcel and is annotated for kotlinx
 * and Moshi serialization. writeToParcel stores one int, 1. The Creator reads that int and returns
 * a new instance when it is non-zero, or null when it is zero.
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
class PayReservationOrdersResult() : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PayReservationOrdersResult?> {
        override fun createFromParcel(parcel: Parcel): PayReservationOrdersResult? {
            // The read consumes exactly the single int that writeToParcel stored, so the parcel
            // position stays correct for any data that follows.
            return if (parcel.readInt() != 0) {
                PayReservationOrdersResult()
            } else {
              null
            }
        }
        override fun newArray(size: Int) = arrayOfNulls<PayReservationOrdersResult>(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PayReservationOrdersResult?> = Creator()
    }
}
