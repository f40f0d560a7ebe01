/*
 * Holds the optional carRental that comes back after deregistration and makes it Parcelable by
 * hand. An int presence flag is written before the nested CarRental so that a null value survives
 * the round trip.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DeregisterCarRentalTadaDriverInsuranceResult(val carRental: CarRental? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag 1 or 0 goes first so that createFromParcel knows whether a CarRental follows.
        if (carRental != null) {
            dest.writeInt(1)
            carRental.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeregisterCarRentalTadaDriverInsuranceResult> =
            object : Parcelable.Creator<DeregisterCarRentalTadaDriverInsuranceResult> {
                override fun createFromParcel(source: Parcel): DeregisterCarRentalTadaDriverInsuranceResult {
                    var carRental: CarRental? = null
                    // This reads the flag that writeToParcel wrote, and any nonzero value means a
                    // CarRental comes next. The read order must mirror the write order.
                    if (source.readInt() != 0) {
                        carRental = parcelableCreator<CarRental>().createFromParcel(source)
                    }
                    return DeregisterCarRentalTadaDriverInsuranceResult(carRental)
                }

                override fun newArray(size: Int): Array<DeregisterCarRentalTadaDriverInsuranceResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
