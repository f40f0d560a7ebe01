/*
 * Holds one coupon code as a value that Moshi, kotlinx.serialization and Android Parcel can all
 * carry; the parcel form is just that one string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CouponDiscountOption(
    val couponCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(this@CouponDiscountOption.couponCode)
    }

    class Creator : Parcelable.Creator<CouponDiscountOption> {
        /**
         * Reads in the order writeToParcel writes; a null string from the parcel fails the !! with
         * a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CouponDiscountOption = with(parcel) {
            CouponDiscountOption(

                readString()!!

            )
        }

        override fun newArray(size: Int): Array<CouponDiscountOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CouponDiscountOption> = Creator()
    }
}
