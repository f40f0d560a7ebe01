/*
 * Request parameters with no fields that can be sent through a parcel or as JSON. writeToParcel
 * writes a single int 1, and the Creator builds a fresh instance only when it reads a nonzero int.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class GetPopupAdsParams : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetPopupAdsParams> {
        override fun createFromParcel(parcel: Parcel): GetPopupAdsParams? {
            // A zero int returns null instead of an instance.
            return parcel.readInt().takeIf { it != 0 }?.let { GetPopupAdsParams() }
        }

        override fun newArray(size: Int): Array<GetPopupAdsParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPopupAdsParams> = Creator()
    }
}
