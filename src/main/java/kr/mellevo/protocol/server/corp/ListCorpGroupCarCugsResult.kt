/*
 * Wraps an optional list of CorpGroupCarCug entries for JSON and Parcel transport. The Parcel
 * layout is an int presence flag (1 or 0). If the flag is 1, it is followed by the item count and
 * then each item as written by its own writeToParcel. createFromParcel reads the same sequence
 * back, so the two sides must change together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ListCorpGroupCarCugsResult(

    @SerialName("listCarCugs")
    val listCarCugs: List<CorpGroupCarCug>? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val listCarCugs = listCarCugs
        if (listCarCugs != null) {
            // Presence flag, then size, then the items
            writeInt(1)
            // With two items the parcel holds 1, 2, item one, item two. An empty list holds 1, 0
            // and reads back as an empty list, not null.
            writeInt(listCarCugs.size)
            listCarCugs.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListCorpGroupCarCugsResult> {

            override fun createFromParcel(parcel: Parcel) = ListCorpGroupCarCugsResult(
                listCarCugs = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<CorpGroupCarCug>(size).apply {
                        repeat(size) {
                            // Each item is rebuilt by the CorpGroupCarCug creator that
                            // parcelableCreator finds. It must read exactly what that item's
                            // writeToParcel wrote.
                            add(parcelableCreator<CorpGroupCarCug>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                },
            )

            override fun newArray(size: Int): Array<ListCorpGroupCarCugsResult?> = arrayOfNulls(size)

        }

    }

}
