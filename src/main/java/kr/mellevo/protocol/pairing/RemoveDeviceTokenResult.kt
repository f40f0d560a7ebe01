/*
 * Models a result with no fields, so it reads and writes as an empty JSON object and as a single
 * marker int in a Parcel. CREATOR rebuilds it from that marker.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class RemoveDeviceTokenResult() : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 as a presence flag. createFromParcel returns null only when it reads 0.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveDeviceTokenResult> {
            override fun createFromParcel(parcel: Parcel): RemoveDeviceTokenResult? {
                return if (parcel.readInt() != 0) RemoveDeviceTokenResult() else null
            }

            override fun newArray(size: Int): Array<RemoveDeviceTokenResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
