/*
 * Wraps an optional car return memo request so it can be serialized to JSON and passed through an
 * Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PostCarReturnMemoParams(
    val memo: CarReturnMemoRequest? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * An int flag comes before the memo's own parcel data, 1 when the memo is present and 0 when
     * it is null. createFromParcel reads this flag first and reads a CarReturnMemoRequest only
     * when the flag is nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (memo != null) {
            writeInt(1)
            memo.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PostCarReturnMemoParams> {
        override fun createFromParcel(source: Parcel) = PostCarReturnMemoParams(if (source.readInt() != 0) parcelableCreator<CarReturnMemoRequest>().createFromParcel(source) else null)

        override fun newArray(size: Int) = arrayOfNulls<PostCarReturnMemoParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCarReturnMemoParams> = Creator()
    }
}
