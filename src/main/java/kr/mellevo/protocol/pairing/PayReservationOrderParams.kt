/*
 * A parcelable request carrying one reservation id string; writeToParcel stores just that string,
 * and the nested Creator reads it back from the same position to rebuild the data class.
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
data class PayReservationOrderParams(
    val reservationId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationId)
    }

    class Creator : Parcelable.Creator<PayReservationOrderParams> {
        override fun createFromParcel(parcel: Parcel): PayReservationOrderParams {
            // The !! throws NullPointerException if the parcel holds a null string at this
            // position, so the id is never null after unparceling.
            return PayReservationOrderParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayReservationOrderParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayReservationOrderParams> = Creator()
    }
}
