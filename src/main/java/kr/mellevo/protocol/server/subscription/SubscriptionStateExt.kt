/*
 * Maps a nullable SubscriptionState to yes/no answers about payments, resubscribing, cancelling
 * and suspending. Every when lists each constant plus null with no else branch, so adding a
 * constant breaks compilation until it is classified here.
 */
package kr.mellevo.protocol.server.subscription

import kr.mellevo.protocol.server.subscription.SubscriptionState.*

/**
 * 다음 결제에 대한 금액/일정이 있는 상태
 */
fun SubscriptionState?.hasNextPayment(): Boolean = when (this) {
    SUBSCRIBED, RENEWAL_PAYMENT_FAILED -> true
    // Null and UNKNOWN_SUBSCRIPTION_STATE give false in all four mappings.
    UNKNOWN_SUBSCRIPTION_STATE, UNSUBSCRIBED, RENEWAL_SUSPENDED, SUBSCRIPTION_ENDED, SUBSCRIPTION_REFUNDED, null -> false
  }

val SubscriptionState?.isResubscribeAvailable: Boolean
  get() = when (this) {
    UNSUBSCRIBED, RENEWAL_SUSPENDED -> true
    SUBSCRIBED, RENEWAL_PAYMENT_FAILED, UNKNOWN_SUBSCRIPTION_STATE, SUBSCRIPTION_ENDED, SUBSCRIPTION_REFUNDED, null -> false
  }

val SubscriptionState?.isCancelExpected: Boolean
  get() = when (this) {
    // RENEWAL_SUSPENDED is the only state that returns true here, and isResubscribeAvailable also
    // returns true for it.
    RENEWAL_SUSPENDED -> true
    UNKNOWN_SUBSCRIPTION_STATE, UNSUBSCRIBED, SUBSCRIBED, RENEWAL_PAYMENT_FAILED, SUBSCRIPTION_ENDED, SUBSCRIPTION_REFUNDED, null -> false
  }

val SubscriptionState?.isSuspendAvailable: Boolean
  get() = when (this) {
    // This returns true for the same two states as hasNextPayment.
    SUBSCRIBED, RENEWAL_PAYMENT_FAILED -> true
    UNKNOWN_SUBSCRIPTION_STATE, UNSUBSCRIBED, RENEWAL_SUSPENDED, SUBSCRIPTION_ENDED, SUBSCRIPTION_REFUNDED, null -> false
  }
