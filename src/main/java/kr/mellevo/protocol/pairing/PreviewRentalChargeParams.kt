/*
 * Holds an optional Itinerary as the parameters for a rental charge preview, and can be serialized
 * with kotlinx.serialization, Moshi or an Android Parcel. writeToParcel and
 * Creator.createFromParcel must agree on the layout: an int flag, followed by the itinerary's own
 * parcel data only when the flag is non-zero.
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
data class PreviewRentalChargeParams(
    val itinerary: Itinerary? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether an itinerary follows.
        val itinerary = this.itinerary
        if (itinerary != null) {
            parcel.writeInt(1)
            itinerary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PreviewRentalChargeParams> {
        /**
         * Any non-zero flag counts as present, which matches the 1 that writeToParcel writes for a
         * non-null itinerary.
         */
        override fun createFromParcel(`in`: Parcel): PreviewRentalChargeParams = PreviewRentalChargeParams(
            itinerary = if (`in`.readInt() != 0) Itinerary.CREATOR.createFromParcel(`in`) else null,
        )

        override fun newArray(size: Int): Array<PreviewRentalChargeParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewRentalChargeParams> = Creator()
    }
}
