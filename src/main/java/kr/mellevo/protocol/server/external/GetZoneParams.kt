/*
 * Holds the id for a zone lookup request. It is serializable to JSON and parceled as a single
 * string, written and read in the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @JsonClass(generateAdapter = true) @KeepClassMembers
data class GetZoneParams(
    val id: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetZoneParams> = object : Parcelable.Creator<GetZoneParams> {
            override fun createFromParcel(parcel: Parcel) = GetZoneParams(
                id = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<GetZoneParams?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }
}
