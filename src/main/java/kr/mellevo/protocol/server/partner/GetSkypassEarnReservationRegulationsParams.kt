/*
 * Holds an empty request payload that can be passed between Android components as a Parcelable and
 * serialized by Moshi or kotlinx.serialization. Its parcel form is a single int flag:
 * writeToParcel always writes 1.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class GetSkypassEarnReservationRegulationsParams : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassEarnReservationRegulationsParams> = Creator()
    }

    class Creator : Parcelable.Creator<GetSkypassEarnReservationRegulationsParams> {
        /**
         * Reads exactly the one int that writeToParcel writes; a nonzero flag rebuilds a fresh
         * instance, while 0 yields null, so callers must handle a null result.
         */
        override fun createFromParcel(parcel: Parcel) = when (parcel.readInt() != 0) {
            true -> GetSkypassEarnReservationRegulationsParams()
            else -> null
        }

        override fun newArray(size: Int): Array<GetSkypassEarnReservationRegulationsParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
