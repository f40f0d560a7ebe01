/*
 * Represents a result with no properties that can still be parsed from JSON and passed in a
 * Parcel.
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
class UpdateDeviceResult() :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDeviceResult> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateDeviceResult> {
        override fun createFromParcel(parcel: Parcel): UpdateDeviceResult? {
            // writeToParcel writes the marker 1, so a parcel it produced yields a new instance. A
            // 0 marker yields null.
            return if (parcel.readInt() != 0) UpdateDeviceResult() else null
        }

        override fun newArray(size: Int): Array<UpdateDeviceResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
