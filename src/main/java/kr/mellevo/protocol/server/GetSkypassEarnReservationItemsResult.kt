/*
 * Holds one page of Skypass earn reservation items and an optional continuation token, and copies
 * it across Android Parcels by hand, while the Moshi and kotlinx serialization annotations mark it
 * for JSON too. writeToParcel and Creator.createFromParcel must stay in step: for each property a
 * presence int, then for the list a count followed by each item, then the token.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetSkypassEarnReservationItemsResult(
    val skypassEarnReservationItems: List<SkypassEarnReservationItem>? = null,
    val nextToken: StringValue? = null
) : Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (skypassEarnReservationItems != null) {
            dest.writeInt(1)
            // Writing the count first lets the reader presize the list and know how many items
            // follow, so a two-item list goes out as 1, 2, item, item.
            dest.writeInt(skypassEarnReservationItems.size)
            skypassEarnReservationItems.forEach { it.writeToParcel(dest, 0) }
        } else {
            dest.writeInt(0)
        }
        if (nextToken != null) {
            dest.writeInt(1)
            nextToken.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetSkypassEarnReservationItemsResult> {
        override fun createFromParcel(parcel: Parcel) = GetSkypassEarnReservationItemsResult(
            skypassEarnReservationItems = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<SkypassEarnReservationItem>(size)
                // Each item is read back with SkypassEarnReservationItem.CREATOR in the order
                // writeToParcel wrote it, so changing either side alone misaligns the rest of the
                // parcel, nextToken included.
                repeat(size) { list.add(SkypassEarnReservationItem.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            },
            nextToken = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<GetSkypassEarnReservationItemsResult>(size)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassEarnReservationItemsResult> = Creator()
    }
}
