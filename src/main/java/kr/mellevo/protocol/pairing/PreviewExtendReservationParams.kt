/*
 * Holds request parameters: a required reservation id and an optional itinerary. They can cross
 * process boundaries as an Android Parcel and be encoded as JSON through Moshi or
 * kotlinx.serialization. writeToParcel and Creator must read and write the fields in the same
 * order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(
    generateAdapter = true,
)
@Serializable
data class PreviewExtendReservationParams(
    val itinerary: Itinerary? = null,
    /**
     * 반납시간을 연장하고자 하는 예약 id
     */
    val reservationId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag is written before the itinerary so that a missing itinerary can be told
        // apart. Creator reads the flag first, then the fields in this same order.
        if (itinerary != null) {
            parcel.writeInt(1)
            itinerary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.reservationId)
    }

    class Creator : Parcelable.Creator<PreviewExtendReservationParams> {
        /**
         * takeIf consumes the flag int from the same parcel, and a nonzero flag hands the parcel
         * on to Itinerary.CREATOR. readString()!! throws if the parcel held a null string.
         */
        override fun createFromParcel(source: Parcel): PreviewExtendReservationParams =
            PreviewExtendReservationParams(
                itinerary = source.takeIf { it.readInt() != 0 }?.let { Itinerary.CREATOR.createFromParcel(it) },
                reservationId = source.readString()!!
            )

        override fun newArray(size: Int): Array<PreviewExtendReservationParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewExtendReservationParams> = Creator()
    }
}
