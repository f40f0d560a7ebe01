/*
 * Carries a single reservation order id through Parcels, kotlinx serialization and Moshi JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RefundReservationOrderParams(
    val reservationOrderId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the id string.
        parcel.writeString(reservationOrderId)
    }

    class Creator : Parcelable.Creator<RefundReservationOrderParams> {
        override fun createFromParcel(parcel: Parcel): RefundReservationOrderParams {
            // Reads the id back with !!, so a null string in the parcel throws.
            return RefundReservationOrderParams(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RefundReservationOrderParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationOrderParams> = Creator()
    }
}
