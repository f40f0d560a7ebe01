/*
 * Holds a discount percentage with its description as an immutable value that can be read from or
 * written to JSON and passed through an Android Parcel. writeToParcel and Creator must use the
 * same field order, the float first and then the string, or parcels will decode wrongly.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class DiscountInsuranceOption(
    val discountPercent: Float,
    val description: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(discountPercent)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<DiscountInsuranceOption> {
        override fun createFromParcel(parcel: Parcel) = DiscountInsuranceOption(
            discountPercent = parcel.readFloat(),
            description = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<DiscountInsuranceOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountInsuranceOption> = Creator()
    }
}
