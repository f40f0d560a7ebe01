/*
 * Wraps a single carRentalId string so it can travel as JSON through its Moshi adapter, through
 * kotlinx serialization, or between Android components as a Parcel.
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
data class GetCarReturnMemoParams(
    val carRentalId: String,
) : Parcelable {

    /**
     * Writes only carRentalId, so createFromParcel must read exactly one string, in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carRentalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetCarReturnMemoParams> {
        override fun createFromParcel(parcel: Parcel): GetCarReturnMemoParams {
            // The !! throws NullPointerException if the parcel holds a null string where
            // carRentalId was expected.
            return GetCarReturnMemoParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetCarReturnMemoParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarReturnMemoParams> = Creator()
    }
}
