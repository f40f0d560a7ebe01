/*
 * Holds an optional list of CheckOutTask values and moves it across Android parcels by hand. It is
 * also annotated for kotlinx serialization and a generated Moshi adapter. writeToParcel and
 * CREATOR.createFromParcel must agree on one layout: an int presence flag, then an int count, then
 * each task's own parcel data. A null list writes only the flag 0 and reads back as null, while an
 * empty list writes 1 then 0 and reads back as an empty list.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCheckOutTasksResult(
    val tasks: List<CheckOutTask>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCheckOutTasksResult> = object : Parcelable.Creator<GetCheckOutTasksResult> {
            override fun createFromParcel(source: Parcel): GetCheckOutTasksResult {
                return GetCheckOutTasksResult(
                    tasks = if (source.readInt() != 0) {
                        val size = source.readInt()
                        // The list is presized to the count read from the parcel. A negative count
                        // would make the ArrayList constructor throw.
                        ArrayList<CheckOutTask>(size).apply {
                            repeat(size) {
                                // Each task is read in order with CheckOutTask's creator, which
                                // must consume exactly what CheckOutTask.writeToParcel wrote, or
                                // every later task reads from the wrong offset.
                                add(parcelableCreator<CheckOutTask>().createFromParcel(source))
                            }
                        }
                    } else null,
                )
            }
            override fun newArray(size: Int): Array<GetCheckOutTasksResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Presence flag, then the size, then each task
            if (tasks != null) {
                writeInt(1)
                writeInt(tasks.size)
                tasks.forEach {
                    // Each task appends its own fields directly after the count, with flags 0,
                    // matching the order the creator reads them.
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }
}
