/*
 * Holds one car's rental schedule, with its id, optional pickup/return hours and optional bookable
 * intervals. It is carried in Android parcels, kotlinx serialization and Moshi JSON. writeToParcel
 * and the private Parcel constructor must agree field by field, because a parcel is read back in
 * the order it was written.
 */
package kr.mellevo.protocol.pairing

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
data class CarRentalProductSchedule(

    /**
     * 차량 일련번호
     */
    val carId: String,

    /**
     * 차량의 픽업/반납 가능 시간
     */
    val openingHours: ServiceOpeningHours? = null,

    /**
     * 예약 가능한 시간대 리스트
     */
    val availableIntervals: List<Interval>? = null

) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads mirror the writes: the id, a presence
     * int and the hours, then a presence int, a count and that many intervals. A null id throws
     * here.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt().takeIf { it != 0 }?.let { ServiceOpeningHours.CREATOR.createFromParcel(source) },
        if (source.readInt() != 0) source.readInt().let { MutableList(it) { parcelableCreator<Interval>().createFromParcel(source) } } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carId)
        // A 1 comes before a written object, and a lone 0 stands for null, which the takeIf check
        // reads back.
        openingHours?.let { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0)
        // presence flag, then the list size followed by each item
        availableIntervals?.let { writeInt(1); writeInt(it.size); it.forEach { interval -> interval.writeToParcel(dest, 0) } } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalProductSchedule> =
            object : Parcelable.Creator<CarRentalProductSchedule> {
                override fun createFromParcel(source: Parcel): CarRentalProductSchedule =
                    CarRentalProductSchedule(source)

                override fun newArray(size: Int): Array<CarRentalProductSchedule?> =
                    arrayOfNulls(size)
            }
    }
}
