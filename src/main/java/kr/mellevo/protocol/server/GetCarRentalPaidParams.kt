/*
 * Holds one car rental id string and makes it Parcelable by writing and reading just that string;
 * JSON conversion is done by the Moshi adapter generated for it.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarRentalPaidParams(
    val carRentalId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carRentalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetCarRentalPaidParams> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalPaidParams {
            // Reads back the single string that writeToParcel wrote; the !! throws
            // NullPointerException if the parcel holds null there.
            return GetCarRentalPaidParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetCarRentalPaidParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalPaidParams> = Creator()
    }
}
