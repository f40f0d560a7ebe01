package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetMellevoCardStateResult(
    val state: MellevoCardState
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the enum constant's name is written, so renaming a MellevoCardState constant breaks
        // parcels read back by this creator.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMellevoCardStateResult> = object : Parcelable.Creator<GetMellevoCardStateResult> {
            override fun createFromParcel(parcel: Parcel): GetMellevoCardStateResult {
                // valueOf throws IllegalArgumentException for a name that is no longer a
                // MellevoCardState constant.
                return GetMellevoCardStateResult(MellevoCardState.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<GetMellevoCardStateResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
