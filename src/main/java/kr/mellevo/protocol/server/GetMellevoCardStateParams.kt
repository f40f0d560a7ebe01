/*
 * A field-less parameter object that can be passed as a Parcelable or serialized as JSON. Its
 * parcel form is a single int: writeToParcel writes 1, and CREATOR reads that int back.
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
class GetMellevoCardStateParams : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetMellevoCardStateParams> {
            // A 0 marker yields null instead of an instance, and any other value builds a new
            // empty object.
            override fun createFromParcel(parcel: Parcel) = when (parcel.readInt()) {
                0 -> null
                else -> GetMellevoCardStateParams()
            }

            override fun newArray(size: Int) = arrayOfNulls<GetMellevoCardStateParams?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
