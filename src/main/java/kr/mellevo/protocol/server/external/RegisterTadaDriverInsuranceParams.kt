/*
 * Request parameters for a driver-insurance registration, carried by Moshi, kotlinx.serialization
 * and Android parceling. Parceling writes carRentalId, then an int flag followed by the nested
 * DriverId only when one is present, then driverInsuranceId. createFromParcel reads that same
 * sequence back, so the two must change together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class RegisterTadaDriverInsuranceParams(
    val carRentalId: String,
    val driverId: DriverId? = null,
    val driverInsuranceId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carRentalId)
        // Flag 1 means a DriverId follows; 0 stands for null, and nothing else is written for it.
        if (driverId != null) {
            dest.writeInt(1)
            driverId.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(driverInsuranceId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisterTadaDriverInsuranceParams> =
            object : Parcelable.Creator<RegisterTadaDriverInsuranceParams> {

                override fun createFromParcel(source: Parcel): RegisterTadaDriverInsuranceParams {
                    return RegisterTadaDriverInsuranceParams(
                        carRentalId = source.readString()!!,
                        driverId = if (source.readInt() != 0) {
                            DriverId.CREATOR.createFromParcel(source)
                        } else null,
                        driverInsuranceId = source.readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<RegisterTadaDriverInsuranceParams>(size)
            }
    }
}
