/*
 * Holds a reservation id for a guest reservation detail request and can be converted by Moshi,
 * kotlinx.serialization or an Android Parcel, where its parcel form is just that one string.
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
data class GetGuestReservationDetailParams(
    val reservationId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this same single string back.
        parcel.writeString(this.reservationId)
    }

    class Creator : Parcelable.Creator<GetGuestReservationDetailParams> {

        override fun createFromParcel(parcel: Parcel): GetGuestReservationDetailParams {
            return GetGuestReservationDetailParams(
                reservationId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetGuestReservationDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is how Android locates it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetGuestReservationDetailParams> = Creator()
    }
}
