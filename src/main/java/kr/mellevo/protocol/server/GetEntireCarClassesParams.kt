/*
 * Describes a request with no fields, serialized as an empty JSON object and passed through a
 * Parcel as a single int.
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
class GetEntireCarClassesParams() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 because Creator.createFromParcel returns null when it reads 0 and builds a new
        // instance otherwise.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GetEntireCarClassesParams> {
        override fun createFromParcel(parcel: Parcel): GetEntireCarClassesParams? {
            // Reads exactly the one int written above, since no other data is stored.
            return if (parcel.readInt() == 0) null else GetEntireCarClassesParams()
        }

        override fun newArray(size: Int): Array<GetEntireCarClassesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEntireCarClassesParams> = Creator()
    }
}
