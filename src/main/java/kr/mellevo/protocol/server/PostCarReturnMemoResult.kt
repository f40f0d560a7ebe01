/*
 * Holds the optional memo returned for a car return and writes it to Android parcels by hand,
 * alongside the Moshi and kotlinx serialization annotations. The parcel layout is an int presence
 * flag, followed only when the flag is non-zero by the memo's own parcel data.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class PostCarReturnMemoResult(
    val memo : CarReturnMemo? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets createFromParcel tell a null memo from a written one, so reading must
        // follow the same flag-then-body order.
        if (memo != null) {
            dest.writeInt(1)
            memo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PostCarReturnMemoResult> = object : Parcelable.Creator<PostCarReturnMemoResult> {
            override fun createFromParcel(source: Parcel): PostCarReturnMemoResult = PostCarReturnMemoResult(
                if (source.readInt() != 0) parcelableCreator<CarReturnMemo>().createFromParcel(source) else null
            )
            override fun newArray(size: Int): Array<PostCarReturnMemoResult?> = arrayOfNulls(size)
        }
    }
}
