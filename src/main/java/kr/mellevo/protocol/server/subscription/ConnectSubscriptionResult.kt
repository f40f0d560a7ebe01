/*
 * Holds one server message string and can move through Android Parcels, Moshi and
 * kotlinx.serialization. Its Parcel form is just that string, written by writeToParcel and read
 * back by Creator.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ConnectSubscriptionResult(
    val message: String
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ConnectSubscriptionResult> = Creator()
    }

    class Creator : Parcelable.Creator<ConnectSubscriptionResult> {

        override fun createFromParcel(source: Parcel): ConnectSubscriptionResult {
            // readString() may return null. The !! makes a parcel without a string here fail with
            // a NullPointerException instead of building a result with a null message.
            return ConnectSubscriptionResult(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ConnectSubscriptionResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }
}
