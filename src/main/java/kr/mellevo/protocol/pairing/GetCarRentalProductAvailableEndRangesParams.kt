/*
 * Holds the request fields for asking which end ranges a car rental product allows: a car id, a
 * start time, an optional end range and an optional reservation id. The same class can be written
 * as JSON and moved through an Android Parcel. For the Parcel, writeToParcel and
 * Creator.createFromParcel must walk the fields in one fixed order, with an int flag before each
 * nullable field.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class GetCarRentalProductAvailableEndRangesParams(
    val carId: String,
    val startAt: Long,
    val endRange: Interval? = null,
    val reservationId: StringValue? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalProductAvailableEndRangesParams> = Creator()
    }

    /**
     * Rebuilds an instance in the same order writeToParcel uses: string, long, flag plus Interval,
     * then flag plus StringValue.
     */
    class Creator : Parcelable.Creator<GetCarRentalProductAvailableEndRangesParams> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalProductAvailableEndRangesParams {
            // A null string read back for carId makes the !! throw, so carId must have been
            // written as non-null.
            return GetCarRentalProductAvailableEndRangesParams(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.run {
                    // Only a flag of 0 means null; any other value makes the nested Interval be
                    // read from the current Parcel position.
                    val exists = readInt()
                    if (exists == 0) null else parcelableCreator<Interval>().createFromParcel(this)
                },
                parcel.run {
                    // A flag of 0 yields null and the nested StringValue is not read, which keeps
                    // later reads aligned.
                    val exists = readInt()
                    if (exists == 0) null else parcelableCreator<StringValue>().createFromParcel(this)
                }
            )
        }

        override fun newArray(size: Int): Array<GetCarRentalProductAvailableEndRangesParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeLong(startAt)
        // Writes 1 and then the nested Interval with flags 0, or just 0 when endRange is null;
        // createFromParcel expects this flag.
        endRange?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        reservationId?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
