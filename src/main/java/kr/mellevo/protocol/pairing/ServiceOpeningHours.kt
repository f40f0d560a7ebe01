/*
 * Holds opening hours as an optional list of DailyTimeRange values plus a required description,
 * and moves them across an Android Parcel. writeToParcel and Creator.createFromParcel must agree
 * on the layout: a presence int, then for a present list its size and each element in order, then
 * the description string.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ServiceOpeningHours(
    val ranges: List<DailyTimeRange>? = null,
    val description: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val ranges = this.ranges
        if (ranges != null) {
            // Presence flag, then the element count, then each element
            parcel.writeInt(1)
            parcel.writeInt(ranges.size)
            for (range in ranges) {
                // The reader stays aligned only if DailyTimeRange's creator consumes exactly what
                // this call writes.
                range.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceOpeningHours> = Creator()
    }

    class Creator : Parcelable.Creator<ServiceOpeningHours> {
        override fun createFromParcel(parcel: Parcel): ServiceOpeningHours {
            val ranges: ArrayList<DailyTimeRange>?
            if (parcel.readInt() != 0) {
                var count = parcel.readInt()
                ranges = ArrayList(count)
                // Counts down from the stored size, so a size of 3 reads three elements in the
                // order they were written and then stops.
                while (count != 0) {
                    ranges.add(parcelableCreator<DailyTimeRange>().createFromParcel(parcel))
                    count--
                }
            } else {
                ranges = null
            }
            // description is non-null in the constructor, so a null string here fails at the !!
            // check.
            val description = parcel.readString()!!
            return ServiceOpeningHours(
                ranges,
                description
            )
        }

        override fun newArray(size: Int): Array<ServiceOpeningHours?> = arrayOfNulls(size)
    }
}
