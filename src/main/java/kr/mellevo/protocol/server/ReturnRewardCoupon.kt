/*
 * Holds a reward coupon's name and policy id and moves them across Android Parcels, writing name
 * and then policyId and reading them back in the same order.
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
data class ReturnRewardCoupon(val name: String, val policyId: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(policyId)
    }

    class Creator : Parcelable.Creator<ReturnRewardCoupon> {
        override fun createFromParcel(parcel: Parcel): ReturnRewardCoupon {
            // Both strings are asserted non-null, so a null read from the parcel throws a
            // NullPointerException instead of building a coupon.
            return ReturnRewardCoupon(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReturnRewardCoupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnRewardCoupon> = Creator()
    }
}
