/*
 * The lifecycle states of a subscription, which the extension properties in SubscriptionStateExt
 * map to allowed actions.
 */
package kr.mellevo.protocol.server.subscription

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class SubscriptionState {
  @MemberAnnotation
  UNKNOWN_SUBSCRIPTION_STATE,
  UNSUBSCRIBED,
  SUBSCRIBED,
  RENEWAL_PAYMENT_FAILED,
  RENEWAL_SUSPENDED,
  SUBSCRIPTION_ENDED,
  SUBSCRIPTION_REFUNDED,
  ;
}
