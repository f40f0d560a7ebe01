/*
 * Defines a field-less result type for parceling and JSON. Its parcel form is a single int flag:
 * writeToParcel writes 1, and CREATOR returns a new instance only when it reads a nonzero flag.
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
class AddDeviceTokenResult : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This marker is the only data written, and createFromParcel reads exactly one int, so the
        // two must stay in step.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<AddDeviceTokenResult> = object : Creator<AddDeviceTokenResult> {
            override fun createFromParcel(parcel: Parcel): AddDeviceTokenResult? {
                // A 0 flag gives null; any nonzero value gives a fresh empty instance.
                return if (parcel.readInt() != 0) AddDeviceTokenResult() else null
            }

            override fun newArray(size: Int): Array<AddDeviceTokenResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
