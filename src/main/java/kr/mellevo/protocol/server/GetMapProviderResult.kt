/*
 * Carries the chosen map service provider and lets it cross process boundaries as a Parcelable.
 * The parcel holds only the enum constant's name, which is turned back into the constant with
 * valueOf. JSON goes through the generated Moshi adapter or kotlinx serialization.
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
data class GetMapProviderResult(val mapServiceProvider: MapServiceProvider) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mapServiceProvider.name)
    }

    class Creator : Parcelable.Creator<GetMapProviderResult> {

        override fun createFromParcel(parcel: Parcel): GetMapProviderResult {
            // Reads in the same order writeToParcel wrote. An unknown name makes valueOf throw,
            // and a null string makes the !! throw, so no default is ever returned.
            return GetMapProviderResult(MapServiceProvider.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<GetMapProviderResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMapProviderResult> = Creator()
    }
}
