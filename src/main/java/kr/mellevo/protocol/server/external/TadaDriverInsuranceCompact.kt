/*
 * Carries only an insurance id. It can be mapped from JSON through Moshi or kotlinx serialization
 * and sent through Android parcels as a single string.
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
data class TadaDriverInsuranceCompact(
    val id: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is the whole parcel payload, so any new field needs a write here and a matching
        // read at the same position in createFromParcel.
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<TadaDriverInsuranceCompact> {
        override fun createFromParcel(parcel: Parcel): TadaDriverInsuranceCompact {
            return TadaDriverInsuranceCompact(
                id = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TadaDriverInsuranceCompact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcel finds this static CREATOR field to unmarshal instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TadaDriverInsuranceCompact> = Creator()
    }
}
