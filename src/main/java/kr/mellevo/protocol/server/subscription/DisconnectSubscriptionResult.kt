/*
 * Holds a single message string that can travel as a Parcelable or as JSON. The parcel layout is
 * that one string: writeToParcel writes it, and Creator.createFromParcel reads it back from the
 * same position.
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
data class DisconnectSubscriptionResult(val message: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisconnectSubscriptionResult> = Creator()
    }

    class Creator : Parcelable.Creator<DisconnectSubscriptionResult> {
        override fun createFromParcel(parcel: Parcel): DisconnectSubscriptionResult {
            // This read must mirror the order used by writeToParcel. Any added field has to be
            // written and read in the same sequence.
            return DisconnectSubscriptionResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<DisconnectSubscriptionResult?> {
            return arrayOfNulls(size)
        }
    }
}
