/*
 * Holds a single memoId string, convertible by Moshi and kotlinx.serialization and passed through
 * an Android Parcel as that one string.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class AddMellevoMemoResult(val memoId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memoId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddMellevoMemoResult> {
            override fun createFromParcel(parcel: Parcel): AddMellevoMemoResult {
                // The !! throws if the parcel yields null, since memoId is non-nullable.
                return AddMellevoMemoResult(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AddMellevoMemoResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
