/*
 * Carries no data of its own; its Parcel form is a single int, 1 when written, and Creator turns a
 * nonzero int back into a new instance and zero into null. Inside MessageBody's parcel this int
 * follows MessageBody's own presence flag.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class PingRequest() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Always 1, so reading back never yields null from a parcel this method wrote.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PingRequest> {
        override fun createFromParcel(parcel: Parcel): PingRequest? {
            // The only parceled value is a presence flag
            return if (parcel.readInt() != 0) {
                PingRequest()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<PingRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PingRequest> = Creator()
    }
}
