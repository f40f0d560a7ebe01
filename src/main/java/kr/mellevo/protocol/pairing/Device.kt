/*
 * Device is a field-less value that crosses a Parcel as a single int and JSON as an empty object;
 * the nested Creator rebuilds it, and the companion CREATOR exposes that Creator as the static
 * field Android looks up.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers @JsonClass(generateAdapter = true)
class Device : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker; the class carries no fields
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Device> {
        /**
         * Reads back the int that writeToParcel wrote: any non-zero value yields a fresh Device,
         * and zero yields null.
         */
        override fun createFromParcel(data: Parcel): Device? {
            return if (data.readInt() != 0) Device() else null
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    @KeepClassMembers
    enum class Type { @MemberAnnotation UNKNOWN_DEVICE_TYPE, IOS, ANDROID }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Device.Creator()
    }
}
