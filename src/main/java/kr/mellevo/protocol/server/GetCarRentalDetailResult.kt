/*
 * Holds a car rental detail response: an optional rental item and price item plus three required
 * flags. It can be passed as an Android Parcelable and read by kotlinx.serialization or the Moshi
 * adapter.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class GetCarRentalDetailResult(
    val rentalItem: RentalItem? = null,
    val rentalPriceItem: RentalPriceItem? = null,
    //분실물 신고 가능한지 여부
    val ableToLostProperty: Boolean,
    val isActiveReservation: Boolean,
    //AXA손보 보험상품 여부
    val isAxaDriverInsurance: Boolean
) : Parcelable
