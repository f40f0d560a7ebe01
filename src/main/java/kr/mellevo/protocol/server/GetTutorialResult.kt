/*
 * Holds two boolean flags and lets them travel through a Parcel as well as through JSON;
 * writeToParcel and the Creator must agree on order, isUnusedUser first and isVisible second, each
 * encoded as an int.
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
data class GetTutorialResult(
    val isUnusedUser: Boolean,
    val isVisible: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.isUnusedUser) 1 else 0)
        parcel.writeInt(if (this.isVisible) 1 else 0)
    }

    class Creator : Parcelable.Creator<GetTutorialResult> {
        override fun createFromParcel(parcel: Parcel): GetTutorialResult {

            // Reads in the same order the fields were written; any nonzero int counts as true, so
            // 1 and 0 round-trip to true and false.
            return GetTutorialResult(
                    isUnusedUser = parcel.readInt() != 0,
                    isVisible = parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<GetTutorialResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetTutorialResult> = Creator()
    }
}
