/*
 * An empty request parameter that can be passed through a Parcel. writeToParcel writes a single
 * int as a marker. Creator reads that int back and returns a new instance when it is nonzero, or
 * null when it is 0.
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
class CheckSubscriptionAvailabilityParams : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker is always 1, so data written by this class always reads back as an instance.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<CheckSubscriptionAvailabilityParams> {
        override fun createFromParcel(source: Parcel): CheckSubscriptionAvailabilityParams? {
            // Reads exactly the one int that writeToParcel writes, so the two methods must stay in
            // step.
            return source.readInt().let { flag -> if (flag != 0) CheckSubscriptionAvailabilityParams() else null }
        }

        override fun newArray(size: Int): Array<CheckSubscriptionAvailabilityParams?> {
            return arrayOfNulls(size = size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckSubscriptionAvailabilityParams> = Creator()
    }
}
