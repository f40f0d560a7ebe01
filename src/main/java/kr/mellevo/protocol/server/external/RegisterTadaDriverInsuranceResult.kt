/*
 * Holds an optional CarRental that can be written to and read back from an Android Parcel, and is
 * also marked for kotlinx serialization and a generated Moshi adapter. writeToParcel and Creator
 * share one layout, an int flag followed by the nested value only when the flag is nonzero, so
 * both sides must change together.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RegisterTadaDriverInsuranceResult(
    val carRental: CarRental? = null
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RegisterTadaDriverInsuranceResult> = Creator()
    }

    class Creator : Parcelable.Creator<RegisterTadaDriverInsuranceResult> {
        /**
         * A flag of 0 skips the nested read and leaves carRental null; any nonzero flag hands the
         * rest of the parcel to CarRental's creator.
         */
        override fun createFromParcel(parcel: Parcel): RegisterTadaDriverInsuranceResult = RegisterTadaDriverInsuranceResult(
            carRental = if (parcel.readInt() != 0) parcelableCreator<CarRental>().createFromParcel(parcel) else null
        )
        override fun newArray(size: Int): Array<RegisterTadaDriverInsuranceResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (carRental != null) {
            parcel.writeInt(1)
            // Flags are passed as 0 whatever the caller gave.
            carRental.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
