/*
 * Carries a single required carId string as a request parameter, sent as JSON or through an
 * Android Parcel. writeToParcel writes only that string, and Creator.createFromParcel reads it
 * back from the same position, so the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarDetailParams(
    val carId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(carId)
    }

    class Creator : Parcelable.Creator<GetCarDetailParams> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // If readString() returns null, for example on a parcel not written by writeToParcel,
            // the !! throws NullPointerException.
            GetCarDetailParams(
                carId = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetCarDetailParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarDetailParams> = Creator()
    }
}
