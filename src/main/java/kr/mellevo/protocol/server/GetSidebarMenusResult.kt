/*
 * Holds an optional list of bottom menu items and writes it to and reads it from an Android Parcel
 * by hand. writeToParcel writes a presence int, then the count, then each item in order. The
 * CREATOR reads that same sequence back, so the two must change together. A null list and an empty
 * list stay distinct: null writes only 0, while empty writes 1 and then a size of 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable @KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetSidebarMenusResult(
    val bottomMenuItems: List<MenuItem>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bottomMenuItems = bottomMenuItems
        // Presence flag, then the list size and each item.
        if (bottomMenuItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(bottomMenuItems.size)
            for (item in bottomMenuItems) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSidebarMenusResult> = object : Parcelable.Creator<GetSidebarMenusResult> {
            override fun createFromParcel(parcel: Parcel): GetSidebarMenusResult {
                // Any nonzero presence int means a list follows, matching the 1 written by
                // writeToParcel.
                val bottomMenuItems = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<MenuItem>(size)
                    // Counts down from the stored size and reads one MenuItem per pass; a size of
                    // 2 reads twice and stops at 0.
                    while (size != 0) {
                        list.add(parcelableCreator<MenuItem>().createFromParcel(parcel))
                        size--
                    }
                    list
                } else {
                    null
                }
                return GetSidebarMenusResult(bottomMenuItems)
            }

            override fun newArray(size: Int): Array<GetSidebarMenusResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
