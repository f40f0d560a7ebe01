/*
 * Carries an empty set of disconnect parameters between Android components as a Parcelable, and
 * through JSON. writeToParcel stores only an int marker of 1, and the Creator builds a fresh
 * instance whenever that marker is nonzero.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
class DisconnectSubscriptionParams : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisconnectSubscriptionParams> = Creator()
    }

    class Creator : Parcelable.Creator<DisconnectSubscriptionParams> {
        override fun createFromParcel(parcel: Parcel): DisconnectSubscriptionParams? {
            // A zero marker returns null, so a reader gets an instance only from a parcel written
            // by writeToParcel.
            return if (parcel.readInt() != 0) DisconnectSubscriptionParams() else null
        }

        override fun newArray(size: Int): Array<DisconnectSubscriptionParams?> {
            return arrayOfNulls(size)
        }
    }
}
