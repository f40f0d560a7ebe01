/*
 * Holds a car id, a start and an end zone id and a Long change time, and implements Parcelable by
 * hand next to its JSON annotations. writeToParcel and Creator.createFromParcel must use the same
 * field order, so any new field has to be added to both in the same place.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class UpdateCarBelongZoneParams(
    val carId: String,
    val startZoneId: String,
    val endZoneId: String,
    val changedAt: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is three strings and then a long; createFromParcel reads them back in exactly this
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carId)
        parcel.writeString(startZoneId)
        parcel.writeString(endZoneId)
        parcel.writeLong(changedAt)
    }

    class Creator : Parcelable.Creator<UpdateCarBelongZoneParams> {
        override fun createFromParcel(parcel: Parcel): UpdateCarBelongZoneParams {
            return UpdateCarBelongZoneParams(
                carId = parcel.readString()!!,
                startZoneId = parcel.readString()!!,
                endZoneId = parcel.readString()!!,
                changedAt = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UpdateCarBelongZoneParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCarBelongZoneParams> = Creator()
    }
}
