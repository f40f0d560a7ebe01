/*
 * Holds the benefit view returned for a subscription: whether benefits were given, the earned
 * credit and coupon discount amounts, and an optional benefit list.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class GetSubscriptionBenefitViewResult(
    val isGivenBenefits: Boolean,
    val earnedCreditAmount: Int,
    val usedCouponDiscountAmount: Int,
    val benefits: List<SubscriptionProductBenefitView>? = null
) : Parcelable
