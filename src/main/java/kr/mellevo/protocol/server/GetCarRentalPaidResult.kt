/*
 * Holds an optional list of paid items and a paid amount, and flattens both into a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same order: a presence flag, then the
 * count and each item, then the amount. Each item's layout is left to PaidItem's own writeToParcel
 * and CREATOR.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarRentalPaidResult(
    val paidItems: List<PaidItem>? = null,
    val paidAmount: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val paidItems = this.paidItems
        // The flag keeps null distinct from an empty list, so null writes [0, amount] and an empty
        // list writes [1, 0, amount].
        if (paidItems != null) {
            // Presence flag, then size, then the items
            parcel.writeInt(1)
            parcel.writeInt(paidItems.size)
            for (item in paidItems) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(paidAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetCarRentalPaidResult> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalPaidResult {
            val paidItems: ArrayList<PaidItem>?
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                paidItems = ArrayList(size)
                // Counts down from the stored size, so a size of 0 gives an empty list and a size
                // of 2 reads two items.
                while (size != 0) {
                    paidItems.add(PaidItem.CREATOR.createFromParcel(parcel))
                    size--
                }
            } else {
                paidItems = null
            }
            // The amount is read last because writeToParcel writes it after the list.
            val paidAmount = parcel.readInt()
            return GetCarRentalPaidResult(paidItems, paidAmount)
        }

        override fun newArray(size: Int): Array<GetCarRentalPaidResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalPaidResult> = Creator()
    }
}
