/*
 * Request parameters holding one rental id, serializable by kotlinx.serialization and by Moshi,
 * and passable through Android Parcels. The id is written to and read back from a parcel as a
 * single string, so writeToParcel and createFromParcel must keep the same order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetCarRentalDistanceInformationParams(
    @SerialName("carRentalId")
    val carRentalId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carRentalId)
    }

    class Creator : Parcelable.Creator<GetCarRentalDistanceInformationParams> {
        override fun createFromParcel(parcel: Parcel): GetCarRentalDistanceInformationParams {
            // The !! throws if the parcel holds null at this position, because carRentalId cannot
            // be null.
            return GetCarRentalDistanceInformationParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetCarRentalDistanceInformationParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarRentalDistanceInformationParams> = Creator()
    }
}
