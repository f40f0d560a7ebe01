/*
 * Holds one availability flag. The flag is sent through a Parcel as a single int, and Creator
 * reads it back and rebuilds the object.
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
data class CheckSubscriptionAvailabilityResult(
    val available: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (available) 1 else 0)
    }

    class Creator : Parcelable.Creator<CheckSubscriptionAvailabilityResult> {
        override fun createFromParcel(source: Parcel): CheckSubscriptionAvailabilityResult {
            // Any nonzero int reads as true, so only 0 gives false.
            return CheckSubscriptionAvailabilityResult(source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CheckSubscriptionAvailabilityResult?> {
            return arrayOfNulls(size = size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckSubscriptionAvailabilityResult> = Creator()
    }
}
