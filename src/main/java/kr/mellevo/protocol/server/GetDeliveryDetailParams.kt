/*
 * Carries a single carRentalId request parameter. Parcelling stores it as one string, and Moshi or
 * kotlinx serialization can also handle it.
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
data class GetDeliveryDetailParams constructor(
    val carRentalId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carRentalId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetDeliveryDetailParams> =
            object : Parcelable.Creator<GetDeliveryDetailParams> {
                override fun newArray(size: Int): Array<GetDeliveryDetailParams?> = arrayOfNulls(size)

                // Reads back the one string that writeToParcel wrote, so both methods must change
                // together if a field is added.
                override fun createFromParcel(source: Parcel) =
                    GetDeliveryDetailParams(carRentalId = source.readString()!!)
            }
    }
}
