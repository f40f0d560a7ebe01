/*
 * Carries a single flag saying whether an address type is required, written to the parcel by hand
 * as an int in which 1 means true.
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
data class PostReturnMemoTask(
    val requireAddressType: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (requireAddressType) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PostReturnMemoTask> = object : Parcelable.Creator<PostReturnMemoTask> {
            // Any non-zero int reads back as true, which matches the 1 or 0 written by
            // writeToParcel.
            override fun createFromParcel(source: Parcel): PostReturnMemoTask = PostReturnMemoTask(
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<PostReturnMemoTask?> = arrayOfNulls(size)
        }
    }
}
