/*
 * Holds an optional list of CarClass values that can travel as JSON (Moshi or
 * kotlinx.serialization) or through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must mirror each other exactly. Both use an int presence flag, then for a non-null list its size
 * followed by each element. Elements are written with their own writeToParcel and read back
 * through CarClass.CREATOR. Because null is marked by the flag and not by the size, an empty list
 * and a null list stay distinct after a round trip.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarClassesResult(
    val carClasses: List<CarClass>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Presence flag, then size, then each element
        if (carClasses != null) {
            writeInt(1)
            writeInt(carClasses.size)
            for (carClass in carClasses) {
                carClass.writeToParcel(parcel, 0)
            }
        } else {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<GetCarClassesResult> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            GetCarClassesResult(
                carClasses = if (readInt() != 0) {
                    var size = readInt()
                    val list = ArrayList<CarClass>(size)
                    // Counts size down to zero, so a size of 3 reads exactly three elements in the
                    // order writeToParcel wrote them.
                    while (size != 0) {
                        list.add(CarClass.CREATOR.createFromParcel(this))
                        size--
                    }
                    list
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetCarClassesResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarClassesResult> = Creator()
    }
}
