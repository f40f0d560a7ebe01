/*
 * Represents a subscription-state request that has no fields, so parcelling moves only a presence
 * flag, and the JSON adapter reads or writes an empty object.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class GetSubscriptionStateParams : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 as the whole payload, so createFromParcel always rebuilds an instance; it
        // returns null only for a 0 flag.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSubscriptionStateParams?> = object : Parcelable.Creator<GetSubscriptionStateParams?> {
            override fun createFromParcel(source: Parcel): GetSubscriptionStateParams? {
                if (source.readInt() == 0) {
                    return null
                }
                return GetSubscriptionStateParams()
            }

            override fun newArray(size: Int): Array<GetSubscriptionStateParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
