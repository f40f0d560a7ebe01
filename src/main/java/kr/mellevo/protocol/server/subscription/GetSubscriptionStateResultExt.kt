/*
 * Treats a result as subscribing only for SUBSCRIBED, RENEWAL_PAYMENT_FAILED and
 * RENEWAL_SUSPENDED, and isNotSubscribing is its negation.
 */
package kr.mellevo.protocol.server.subscription

val GetSubscriptionStateResult.isSubscribing: Boolean
    get() = when (state) {
        SubscriptionState.UNKNOWN_SUBSCRIPTION_STATE -> false
        SubscriptionState.UNSUBSCRIBED -> false
        SubscriptionState.SUBSCRIBED -> true
        SubscriptionState.RENEWAL_PAYMENT_FAILED -> true
        SubscriptionState.RENEWAL_SUSPENDED -> true
        SubscriptionState.SUBSCRIPTION_ENDED -> false
        SubscriptionState.SUBSCRIPTION_REFUNDED -> false
    }

val GetSubscriptionStateResult.isNotSubscribing: Boolean
    get() = isSubscribing.not()
