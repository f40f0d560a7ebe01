/*
 * Holds one car state section group with optional photos, a memo and optional tags, and can be
 * serialized through kotlinx.serialization, Moshi and Parcel. The Parcel layout that writeToParcel
 * writes must be read back by Creator.createFromParcel field for field, in the same order.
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
data class CarStateGroup(
    val type: CarStateSectionGroup,
    val photos: List<CarStatePhoto>? = null,
    val memo: String,
    val tags: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The enum is stored by name, so enumValueOf fails when reading if the constant was
            // renamed or removed between writing and reading.
            writeString(type.name)
            // Presence flag, then size and elements
            if (photos != null) {
                writeInt(1)
                writeInt(photos.size)
                for (photo in photos) {
                    photo.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(memo)
            // Null tags are written as a null list, and createStringArrayList reads that back as
            // null.
            writeStringList(tags)
        }
    }

    class Creator : Parcelable.Creator<CarStateGroup> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // type must have been written as a non-null string or the !! throws; memo below is
            // read the same way.
            val type = enumValueOf<CarStateSectionGroup>(readString()!!)
            val photos = if (readInt() != 0) {
                val size = readInt()
                val list = ArrayList<CarStatePhoto>(size)
                repeat(size) {
                    list.add(CarStatePhoto.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            CarStateGroup(
                type = type,
                photos = photos,
                memo = readString()!!,
                tags = createStringArrayList()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CarStateGroup?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarStateGroup> = Creator()
    }
}
