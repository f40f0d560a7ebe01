/*
 * Holds a car ID with an optional interval and can be built from JSON or passed through an Android
 * Parcel. In the Parcel, carId comes first, then an int flag, then the interval's own data only
 * when the flag is 1. Creator reads fields in exactly the order writeToParcel writes them, so both
 * must change together.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

/**
 * @property carId 차량 ID
 * @property interval 기간
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class Itinerary(
    val carId: String,
    val interval: Interval? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Itinerary> = Creator()
    }

    class Creator : Parcelable.Creator<Itinerary> {
        /**
         * The !! throws if the parcel holds a null string where carId should be.
         */
        override fun createFromParcel(parcel: Parcel): Itinerary = Itinerary(
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Itinerary?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.run {
            // Writing 1 before the interval and a lone 0 without it lets the reader know whether
            // interval bytes follow.
            if (interval != null) {
                writeInt(1)
                interval?.writeToParcel(this, 0)
            } else writeInt(0)
        }
    }
}
