/*
 * Lets a result object with no fields pass between Android components as a Parcelable and be read
 * or written as JSON. writeToParcel and the nested Creator share a one-int parcel layout, so the
 * two must change together.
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
class DeleteSubscriptionResult : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel checks this marker: reading 1 yields a new instance, and reading 0
        // yields null.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteSubscriptionResult> = Creator()
    }

    class Creator : Parcelable.Creator<DeleteSubscriptionResult> {
        override fun createFromParcel(parcel: Parcel): DeleteSubscriptionResult? {
            return if (parcel.readInt() != 0) DeleteSubscriptionResult() else null
        }

        override fun newArray(size: Int): Array<DeleteSubscriptionResult?> {
            return arrayOfNulls(size)
        }
    }
}
