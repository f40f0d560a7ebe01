/*
 * Holds the optional promotion banner returned by the server and carries it over both JSON and
 * Parcel transport.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetPromotionBannerResult(val promotionBanner: PromotionBanner? = null) : Parcelable { override fun describeContents() = 0
    /**
     * Writes a 1 followed by the banner's own parcel data, or a lone 0 when there is no banner.
     * createFromParcel reads the same marker first, so both sides must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        promotionBanner?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<GetPromotionBannerResult> {
        override fun createFromParcel(parcel: Parcel): GetPromotionBannerResult =
            GetPromotionBannerResult(
                if (parcel.readInt() != 0) PromotionBanner.CREATOR.createFromParcel(parcel) else null)
        override fun newArray(size: Int): Array<GetPromotionBannerResult?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetPromotionBannerResult> = Creator()
    }
}
