/*
 * Carries an optional subscriptionId and makes it Parcelable by hand: writeToParcel emits an int
 * flag and then, when the id exists, the StringValue's own parcel data, and CREATOR reads them
 * back in that same order.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ListSubscriptionOrdersParams(

    val subscriptionId: StringValue? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 or 0 flag lets the reader tell a missing id from a present one, so
        // createFromParcel must consume it first.
        if (subscriptionId != null) {
            parcel.writeInt(1)
            subscriptionId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionOrdersParams> = object : Parcelable.Creator<ListSubscriptionOrdersParams> {

            override fun createFromParcel(parcel: Parcel): ListSubscriptionOrdersParams {
                // StringValue data is read only when the flag is non-zero, which mirrors
                // writeToParcel exactly.
                return ListSubscriptionOrdersParams(
                    subscriptionId = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<ListSubscriptionOrdersParams?> = arrayOfNulls(size)
        }
    }
}
