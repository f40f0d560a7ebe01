/*
 * Carries the popup result (title, deep link and show flag) across processes field by field. The
 * creator must read the fields back in the same order that writeToParcel writes them.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetSocarpassRecommendPopupResult(
    val title: String,
    val deepLink: String,
    val isShow: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(deepLink)
        // The Boolean is stored as an int of 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isShow) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSocarpassRecommendPopupResult> = object : Parcelable.Creator<GetSocarpassRecommendPopupResult> {
            override fun createFromParcel(parcel: Parcel): GetSocarpassRecommendPopupResult {
                // If a null string is read back for title or deepLink, the !! throws
                // NullPointerException.
                return GetSocarpassRecommendPopupResult(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<GetSocarpassRecommendPopupResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
