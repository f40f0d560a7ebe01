/*
 * A request payload with no fields that can go through Parcelable, Moshi and kotlinx
 * serialization. Parceling writes a single int marker of 1. The creator reads that marker back,
 * returning a new instance for a nonzero value and null for zero, so the writer and reader must
 * stay paired.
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
class GetSocarpassRecommendPopupParams() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // no properties
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSocarpassRecommendPopupParams> = object : Parcelable.Creator<GetSocarpassRecommendPopupParams> {
            override fun createFromParcel(parcel: Parcel): GetSocarpassRecommendPopupParams? {
                // There is no state to restore, so any nonzero marker yields a fresh instance.
                return if (parcel.readInt() != 0) {
                    GetSocarpassRecommendPopupParams()
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<GetSocarpassRecommendPopupParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
