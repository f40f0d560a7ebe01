/*
 * Holds a server's preview of a car rental (prices, discounts, driving fees, regulations, banner
 * and reward) in one immutable value that can be decoded from JSON by Moshi or
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.RentalPrice
import kr.mellevo.protocol.ServiceType
import proguard.annotation.KeepClassMembers

/**
 * Every list and object field defaults to null, so a response that omits them still decodes, while
 * drivingFeePerKm, totalPrice and expiresAt have no default and must be present for decoding to
 * succeed.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewCarRentalResult(
    val prices: List<RentalPrice>? = null,
    val discounts: List<RentalDiscount>? = null,
    val discountGuide: RentalDiscountGuide? = null,
    val drivingFeePerKm: Int,
    val totalPrice: Int,
    val expiresAt: Long,
    val regulations: List<CarRentalRegulation>? = null,
    val availableServiceTypes: List<ServiceType>? = null,
    val drivingFee: DrivingFee? = null,
    val carRentalBanner: CarRentalBanner? = null,
    val rentalReward: RentalReward? = null
) : Parcelable
