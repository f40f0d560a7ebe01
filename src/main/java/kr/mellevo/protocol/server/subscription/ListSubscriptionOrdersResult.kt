/*
 * Holds an optional list of SubscriptionOrderView and implements Parcelable by hand. writeToParcel
 * emits a presence flag, the list size and each element's parcel data in list order. CREATOR reads
 * those same items back in the same order to rebuild the list.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ListSubscriptionOrdersResult(

    val orders: List<SubscriptionOrderView>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orders != null) {
            // presence flag, then the size, then each element
            parcel.writeInt(1)
            // An empty list is written as flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ListSubscriptionOrdersResult> = object : Parcelable.Creator<ListSubscriptionOrdersResult> {

            override fun createFromParcel(parcel: Parcel): ListSubscriptionOrdersResult {
                return ListSubscriptionOrdersResult(
                    orders = if (parcel.readInt() != 0) {
                        val value = parcel.readInt()
                        ArrayList<SubscriptionOrderView>(value).apply {
                            repeat(value) {
                                add(parcelableCreator<SubscriptionOrderView>().createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<ListSubscriptionOrdersResult?> = arrayOfNulls(size)
        }
    }
}
