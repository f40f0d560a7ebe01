/*
 * Holds an unpaid amount with an optional car rental. It writes and reads itself through an
 * Android Parcel by hand, with Creator reading the fields in the same order that writeToParcel
 * writes them.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UnpaidView(
    val amount: Int,
    val carRental: CarRentalCompact? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        // A 1 or 0 flag written ahead of carRental tells Creator whether a CarRentalCompact
        // follows in the parcel.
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

    class Creator : Parcelable.Creator<UnpaidView> {
        /**
         * Arguments are evaluated left to right, so amount is read before the presence flag,
         * matching the order of the writes.
         */
        override fun createFromParcel(parcel: Parcel): UnpaidView {
            return UnpaidView(
                parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UnpaidView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnpaidView> = Creator()
    }
}
