/*
 * Lists the states a subscription order can reach, and the KDoc names
 * UNKNOWN_SUBSCRIPTION_ORDER_STATE as the default beside the payment, completion and refund
 * outcomes.
 */
package kr.mellevo.protocol.server.subscription

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * ENUM(
 *   name = "SubscriptionOrderState",
 *   domainPackage = "kr.mellevo.protocol.server.subscription",
 *   defaultValue = "UNKNOWN_SUBSCRIPTION_ORDER_STATE"
 * )
 */
@KeepClassMembers enum class SubscriptionOrderState {
    @MemberAnnotation
    UNKNOWN_SUBSCRIPTION_ORDER_STATE,
    PAYMENT_FAILED,
    COMPLETED,
    REFUND_FAILED,
    REFUNDED;
}
