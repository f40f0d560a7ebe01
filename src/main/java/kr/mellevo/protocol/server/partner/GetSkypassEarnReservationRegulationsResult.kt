/*
 * Carries the response for earn-reservation regulations, holding one optional
 * PartnerRegulationInformation. Parceling writes a presence int before the nested object, and the
 * creator reads that int to decide whether to rebuild the nested object or leave it null, so both
 * sides must keep this order.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetSkypassEarnReservationRegulationsResult(
    val information: PartnerRegulationInformation? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassEarnReservationRegulationsResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetSkypassEarnReservationRegulationsResult> {
        override fun createFromParcel(parcel: Parcel) = GetSkypassEarnReservationRegulationsResult(
            if (parcel.readInt() != 0) PartnerRegulationInformation.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<GetSkypassEarnReservationRegulationsResult?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: null information writes only 0; a value writes 1 followed by the nested
        // object's own parcel data.
        if (information != null) {
            parcel.writeInt(1)
            information.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
