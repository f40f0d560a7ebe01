/*
 * Holds a popup ad's id, image URL and link as one value that can be serialized to JSON and passed
 * through an Android Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PopupAd(
    val id: String,
    val imageUrl: String,
    val link: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the three strings in declaration order. createFromParcel reads them back in the same
     * order, so changing the order on either side breaks round trips.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(imageUrl)
        writeString(link)
    }

    class Creator : Parcelable.Creator<PopupAd> {
        /**
         * Each readString result is asserted non-null, so a parcel holding a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(source: Parcel) = PopupAd(source.readString()!!, source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PopupAd?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupAd> = Creator()
    }
}
