/*
 * Defines a parameter type with no fields that can be sent as JSON and in a Parcel. Its parcel
 * form is a single presence int, written as 1 and read back by Creator, which yields an instance
 * for any non-zero value and null for zero.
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
class GetPromotionBannerParams() : Parcelable { override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetPromotionBannerParams> {
        override fun createFromParcel(parcel: Parcel): GetPromotionBannerParams? =
            if (parcel.readInt() != 0) GetPromotionBannerParams() else null
        override fun newArray(size: Int): Array<GetPromotionBannerParams?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetPromotionBannerParams> = Creator()
    }
}
