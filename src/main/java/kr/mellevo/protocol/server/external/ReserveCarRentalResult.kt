/*
 * Wraps the optional car rental from a reservation so it can travel as an Android Parcel, as Moshi
 * JSON or through kotlinx serialization. writeToParcel emits an int flag and then the nested
 * rental, and Creator reads them back in that same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class ReserveCarRentalResult(
    val carRental: CarRental? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null rental is encoded as a lone 0, and any other value as 1 followed by the rental's
        // own parcel data.
        if (carRental != null) {
            parcel.writeInt(1)
            carRental.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReserveCarRentalResult> {
        override fun createFromParcel(parcel: Parcel): ReserveCarRentalResult {
            return ReserveCarRentalResult(
                if (parcel.readInt() != 0) parcelableCreator<CarRental>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ReserveCarRentalResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReserveCarRentalResult> = Creator()
    }
}
