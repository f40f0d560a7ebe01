/*
 * Holds a zone's id, text, image URL and color as four non-null strings that can be passed between
 * Android components through a Parcel, or serialized with kotlinx.serialization or Moshi.
 * writeToParcel writes the four strings in a fixed order, and Creator reads them back in that same
 * order, so the two must stay in step.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ZoneAttribute(
    val id: String,

    val text: String,

    val imageUrl: String,

    val color: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        parcel.writeString(color)
    }

    class Creator : Parcelable.Creator<ZoneAttribute> {
        /**
         * Each readString result is forced non-null with !!, so a parcel that yields null for any
         * field throws NullPointerException rather than building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): ZoneAttribute {
            return ZoneAttribute(
                id = parcel.readString()!!,
                text = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                color = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ZoneAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoneAttribute> = Creator()
    }
}
