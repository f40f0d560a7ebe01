/*
 * Holds an optional list of driving fee entries and moves it through JSON and Android Parcels.
 * `writeToParcel` and `CREATOR.createFromParcel` must agree on one layout: a presence flag, then
 * the entry count, then each entry's own fields as written by `DrivingFeeChargedItemEntry`. A null
 * list and an empty list stay distinct: null writes only 0, while empty writes 1 followed by a
 * count of 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 운행요금
 *
 * @param entries 운행요금 정보
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DrivingFeeChargedItem(
    val entries: List<DrivingFeeChargedItemEntry>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 1 and the size precede the entries; 0 marks a null list
        if (entries != null) {
            parcel.writeInt(1)
            // Entries carry no delimiter, so the reader depends on this count to know how many to
            // pull.
            parcel.writeInt(entries.size)
            for (entry in entries) {
                entry.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingFeeChargedItem> = object : Parcelable.Creator<DrivingFeeChargedItem> {
            override fun createFromParcel(source: Parcel): DrivingFeeChargedItem {
                val entries = if (source.readInt() != 0) {
                    // Any nonzero flag counts as present; for example, the ints 1, 2 and then two
                    // triples come back as a two-entry list.
                    var size = source.readInt()
                    val list = ArrayList<DrivingFeeChargedItemEntry>(size)
                    // Counting down to zero consumes exactly `size` entries; a size of 0 skips the
                    // loop and yields an empty list, not null.
                    while (size != 0) {
                        list.add(DrivingFeeChargedItemEntry.CREATOR.createFromParcel(source))
                        size--
                    }
                    list
                } else {
                    null
                }
                return DrivingFeeChargedItem(entries = entries)
            }

            override fun newArray(size: Int): Array<DrivingFeeChargedItem?> = arrayOfNulls(size)
        }
    }
}
