/*
 * Carries the arguments for editing a car rental, a required rental id and an optional new
 * interval, across Android Parcels and, through the Moshi and kotlinx annotations, as JSON. The
 * parcel constructor must read fields in the same order writeToParcel writes them.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class EditCarRentalParams(
    val interval: Interval? = null,
    val carRentalId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditCarRentalParams> {
            override fun createFromParcel(parcel: Parcel): EditCarRentalParams {
                return EditCarRentalParams(parcel)
            }

            override fun newArray(size: Int): Array<EditCarRentalParams?> {
                return arrayOfNulls<EditCarRentalParams?>(size)
            }
        }
    }

    /**
     * Reads the presence flag first. A nonzero int means an Interval parcel follows, and zero
     * leaves interval null. The string comes after either case.
     */
    private constructor(parcel: Parcel) : this(
        interval = parcel.readInt().let { if (it != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null },
        carRentalId = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the 1 or 0 flag before the interval so the parcel constructor knows whether to read
     * one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        interval?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(carRentalId)
    }
}
