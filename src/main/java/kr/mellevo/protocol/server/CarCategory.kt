/*
 * Holds a category name with an optional list of compact car classes, readable from JSON and
 * passable as a Parcelable. The list is written as a presence flag, then an element count, then
 * each element. It is read back in that same order, so an empty list returns as empty rather than
 * null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarCategory(
    val name: String,
    val carClasses: List<CarClassCompact>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarCategory> = object : Parcelable.Creator<CarCategory> {
            override fun createFromParcel(source: Parcel): CarCategory {
                val name = source.readString()!!
                // Presence flag, then element count, then the elements themselves
                val carClasses = if (source.readInt() == 0) {
                    null
                } else {
                    var count = source.readInt()
                    // The list is pre-sized from the count that was read, and the loop counts down
                    // to zero to consume exactly that many elements.
                    val list = ArrayList<CarClassCompact>(count)
                    while (count != 0) {
                        // parcelableCreator fetches CarClassCompact's CREATOR, which reads one
                        // element from the current parcel position.
                        list.add(parcelableCreator<CarClassCompact>().createFromParcel(source))
                        count--
                    }
                    list
                }
                return CarCategory(name, carClasses)
            }
            override fun newArray(size: Int): Array<CarCategory?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The local copy lets the compiler smart-cast the property to non-null inside the branch.
        val carClasses = carClasses
        if (carClasses != null) {
            dest.writeInt(1)
            // With two classes, this writes 1 and then 2, followed by both elements, which is what
            // the reader expects.
            dest.writeInt(carClasses.size)
            for (carClass in carClasses) {
                carClass.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }
}
