/*
 * Holds the list of popup ads returned by the server and carries it across Android Parcels.
 * writeToParcel writes a 1 or 0 presence flag, then the list size, then each PopupAd in order.
 * CREATOR reads the same sequence back, so the two methods must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 팝업 광고 조회 results
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetPopupAdsResult(
    /**
     * 팝업 광고 리스트
     */
    val popupAds: List<PopupAd>? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GetPopupAdsResult> {
            override fun createFromParcel(source: Parcel) = GetPopupAdsResult(
                // presence flag, then size and elements
                popupAds = if (source.readInt() != 0) {
                    // Exactly size PopupAd records follow, so a size of 3 reads three ads; any
                    // mismatch with the writer shifts every later read.
                    val size = source.readInt()
                    val list = ArrayList<PopupAd>(size)
                    repeat(size) { list.add(PopupAd.CREATOR.createFromParcel(source)) }
                    list
                } else {
                    null
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<GetPopupAdsResult?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (popupAds != null) {
            dest.writeInt(1)
            dest.writeInt(popupAds.size)
            // Each element is written with flags 0, whatever flags were passed in.
            popupAds.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
    }
}
