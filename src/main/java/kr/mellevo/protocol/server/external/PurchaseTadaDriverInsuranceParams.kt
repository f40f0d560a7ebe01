/*
 * Carries the parameters of a driver insurance purchase and flattens them into an Android Parcel;
 * Creator rebuilds them by reading the fields in the same order they were written.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class PurchaseTadaDriverInsuranceParams(
    val requestId: String,
    val driverId: DriverId? = null,
    val productId: String,
    val insuranceStartAt: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // A 1 or 0 flag comes before the optional driverId so the reader knows whether to parse
        // one.
        if (driverId != null) {
            parcel.writeInt(1)
            driverId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productId)
        parcel.writeLong(insuranceStartAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PurchaseTadaDriverInsuranceParams> {
        /**
         * The reads must mirror writeToParcel field by field; a null string for requestId or
         * productId throws at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseTadaDriverInsuranceParams {
            return PurchaseTadaDriverInsuranceParams(
                requestId = parcel.readString()!!,
                driverId = if (parcel.readInt() != 0) DriverId.CREATOR.createFromParcel(parcel) else null,
                productId = parcel.readString()!!,
                insuranceStartAt = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PurchaseTadaDriverInsuranceParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseTadaDriverInsuranceParams> = Creator()
    }
}
