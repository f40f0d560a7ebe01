/*
 * Holds the inputs for checking a car rental interval: an optional interval, an optional start
 * point and a required rental option. It writes them into an Android Parcel by hand. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: interval, start point,
 * then option name. Otherwise reading drifts out of step with what was written.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ValidateCarRentalIntervalParams(
    val interval: Interval? = null,
    val startPoint: RentalLocation? = null,
    val rentalOption: CarRentalOption
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag: 1 when present, 0 when null
        val intervalNull = interval == null
        parcel.writeInt(if (intervalNull) 0 else 1)
        if (!intervalNull) {
            // The nested value is written with flags 0 rather than the caller's flags.
            interval?.writeToParcel(parcel, 0)
        }
        val startPointNull = startPoint == null
        parcel.writeInt(if (startPointNull) 0 else 1)
        if (!startPointNull) {
            startPoint?.writeToParcel(parcel, 0)
        }
        // The option is stored as its enum constant name, so reading needs a constant with exactly
        // that name; a null or unknown name throws during createFromParcel.
        parcel.writeString(rentalOption.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateCarRentalIntervalParams> {
            override fun createFromParcel(parcel: Parcel): ValidateCarRentalIntervalParams {
                return ValidateCarRentalIntervalParams(
                    parcel.readInt().let { presented ->
                        if (presented != 0) {
                            // The flag has already been read, so the nested creator reads from the
                            // same position and must consume exactly what the matching
                            // writeToParcel wrote.
                            parcelableCreator<Interval>().createFromParcel(parcel)
                        } else {
                            null
                        }
                    },
                    parcel.readInt().let { presented ->
                        if (presented != 0) {
                            RentalLocation.CREATOR.createFromParcel(parcel)
                        } else {
                            null
                        }
                    },
                    parcel.readString().let { CarRentalOption.valueOf(it!!) })
            }

            // The framework fills the returned array; each slot starts as null.
            override fun newArray(size: Int): Array<ValidateCarRentalIntervalParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
