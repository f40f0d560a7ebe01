/*
 * An empty request parameter that can be passed through a Parcel. A single int acts as a presence
 * marker: it is written as 1, and Creator returns an instance when the int is nonzero, or null
 * when it is 0.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class ConnectSubscriptionParams : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker is always 1, so data written here always reads back as an instance.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<ConnectSubscriptionParams> {
        override fun createFromParcel(source: Parcel): ConnectSubscriptionParams? {
            // Reads exactly one int, in step with writeToParcel.
            return source.readInt().let { flag -> if (flag != 0) ConnectSubscriptionParams() else null }
        }

        override fun newArray(size: Int): Array<ConnectSubscriptionParams?> {
            return arrayOfNulls(size = size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectSubscriptionParams> = Creator()
    }
}
