/*
 * Request body holding a single classId string, serialised to JSON through its Moshi adapter and
 * to a Parcel by writing and reading that one string in the same order.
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
data class GetCarClassDetailParams(val classId: String) : Parcelable {
    override fun describeContents() = 0x0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(classId)
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<GetCarClassDetailParams> {
            // The !! throws if the parcel held null here, because classId cannot be null.
            override fun createFromParcel(source: Parcel) = GetCarClassDetailParams(
                source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<GetCarClassDetailParams?>(size)
        }
    }
}
