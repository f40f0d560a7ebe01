/*
 * Request parameters holding one optional itinerary, annotated for Moshi and kotlinx
 * serialization. They are parcelable through a hand-written writeToParcel and Creator. The parcel
 * holds an int flag, 1 followed by the itinerary or 0 for null, and createFromParcel reads them
 * back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetRecommendedDiscountOptionsParams(
    val itinerary: Itinerary? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        val itinerary = this.itinerary
        // The presence flag must come before the itinerary so the reader knows whether to read
        // one. Changing this order breaks createFromParcel.
        if (itinerary != null) {
            parcel.writeInt(1)
            itinerary.writeToParcel(dest = parcel, flags = 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetRecommendedDiscountOptionsParams> {
        override fun createFromParcel(parcel: Parcel) = GetRecommendedDiscountOptionsParams(
            if (parcel.readInt() != 0) parcelableCreator<Itinerary>().createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<GetRecommendedDiscountOptionsParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRecommendedDiscountOptionsParams> = Creator()
    }
}
