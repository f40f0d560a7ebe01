/*
 * Request parameters holding one required rental id, which can be sent through a parcel or
 * serialized as JSON. The parcel form is just that string. CREATOR reads it back with !!, so a
 * parcel that holds a null string makes reading throw NullPointerException.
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
data class GetRentalCancelFeeParams(
    val carRentalId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only this one string is written, so its position is the whole parcel contract with
        // CREATOR.
        dest.writeString(carRentalId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRentalCancelFeeParams> = object : Parcelable.Creator<GetRentalCancelFeeParams> {
            override fun createFromParcel(parcel: Parcel): GetRentalCancelFeeParams {
                return GetRentalCancelFeeParams(
                    carRentalId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GetRentalCancelFeeParams?> = arrayOfNulls(size)
        }
    }
}
