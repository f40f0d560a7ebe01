/*
 * Wraps an optional CarClassView as a result type that kotlinx.serialization, Moshi and Android
 * Parcel can all carry. A hand-written CREATOR and writeToParcel share a one-int presence flag.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarClassViewResult(
    val carClass: CarClassView? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GetCarClassViewResult> {
            // Reads the flag written by writeToParcel. A nonzero flag means a CarClassView follows
            // and is read with its parcelize creator. This order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): GetCarClassViewResult {
                return GetCarClassViewResult(
                    if (parcel.readInt() != 0) parcelableCreator<CarClassView>().createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<GetCarClassViewResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 followed by the nested view, or 0 alone for null, so the reader can tell
        // absence from presence.
        carClass.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }
}
