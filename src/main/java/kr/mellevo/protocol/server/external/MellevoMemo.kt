/*
 * Holds a memo string tied to an info type and key, and carries it through Moshi and
 * kotlinx.serialization JSON as well as Android parcels. writeToParcel and CREATOR must keep the
 * three strings in the same order.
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
data class MellevoMemo(
    val infoType: String,
    val infoKey: String,
    val memo: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(infoType)
        dest.writeString(infoKey)
        dest.writeString(memo)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MellevoMemo> {
            // Reads the strings in the order writeToParcel wrote them; a null string read back
            // fails here with a NullPointerException from the !! operator.
            override fun createFromParcel(parcel: Parcel) = MellevoMemo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MellevoMemo>(size)
        }
    }
}
