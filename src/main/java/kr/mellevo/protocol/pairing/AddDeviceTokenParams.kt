/*
 * Carries a device token and its Device.Type as request parameters, serializable as JSON or as an
 * Android Parcel. The parcel layout is two strings in a fixed order, the type name and then the
 * token, and CREATOR reads them back in that same order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import android.os.Parcelable.Creator
import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class AddDeviceTokenParams(
    val type: Device.Type,
    val token: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            // The enum is stored by its name, so renaming a Device.Type constant breaks any parcel
            // that still holds the old name.
            writeString(type.name)
            writeString(token)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<AddDeviceTokenParams> = object : Creator<AddDeviceTokenParams> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if
                // either string was read back as null.
                AddDeviceTokenParams(
                    type = Device.Type.valueOf(readString()!!),
                    token = readString()!!
                )
            }

            override fun newArray(size: Int): Array<AddDeviceTokenParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
