/*
 * Holds one subscription as an immutable value that can pass between Android components as a
 * Parcelable and be read from or written to JSON by kotlinx.serialization or a generated Moshi
 * adapter.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int64Value
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

/**
 * Only the interval, benefit sections and next payment time default to null; every other field has
 * no default and must be supplied.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SubscriptionView(
        val subscriptionId: String,
        val productPrice: Int,
        val subscriptionInterval: Interval? = null,
        val earnedCreditAmount: Int,
        val usedCouponDiscountAmount: Int,
        val benefitSections: List<SubscriptionBenefitSectionView>? = null,
        val state: SubscriptionState,
        val paymentSiteType: SubscriptionPaymentSiteType,
        val connectState: SubscriptionConnectedState,
        val orderState: SubscriptionOrderState,
        val nextPaymentAt: Int64Value? = null,
        val refundable: Boolean,
) : Parcelable
