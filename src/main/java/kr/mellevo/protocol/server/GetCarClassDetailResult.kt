/*
 * Response that holds an optional CarClassDetail. It is parcelled as an int presence flag
 * followed, when the flag is set, by the nested object, and it is read back in that same order.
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
data class GetCarClassDetailResult(val carClass: CarClassDetail? = null) : Parcelable {
    override fun describeContents() = 0x0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (carClass != null) {
            // Writing 1 and then the nested object, or 0 alone, lets createFromParcel read the
            // flag first and know whether CarClassDetail data follows.
            writeInt(1)
            carClass.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField val CREATOR = object : Parcelable.Creator<GetCarClassDetailResult> {
            override fun createFromParcel(source: Parcel) = GetCarClassDetailResult(
                carClass = if (source.readInt() != 0) CarClassDetail.CREATOR.createFromParcel(source) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<GetCarClassDetailResult?>(size)
        }
    }
}
