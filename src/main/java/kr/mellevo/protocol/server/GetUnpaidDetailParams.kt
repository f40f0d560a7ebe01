/*
 * Wraps a car rental id for a request and moves it through a Parcel or JSON; the Parcel form is a
 * single string written by writeToParcel and read back by the Creator.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetUnpaidDetailParams(
    val carRentalId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carRentalId)
    }

    class Creator : Parcelable.Creator<GetUnpaidDetailParams> {
        override fun createFromParcel(parcel: Parcel): GetUnpaidDetailParams {

            // The !! makes a null string read from the Parcel throw rather than produce an
            // instance with a null id.
            return GetUnpaidDetailParams(
                    carRentalId = parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<GetUnpaidDetailParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetUnpaidDetailParams> = Creator()
    }
}
