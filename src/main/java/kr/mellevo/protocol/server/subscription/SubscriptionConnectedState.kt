/*
 * Lists the connection states a subscription can report, and the KDoc names
 * UNKNOWN_SUBSCRIPTION_CONNECTED_STATE as the default beside CONNECTED, DISCONNECTED and RELEASED.
 */
package kr.mellevo.protocol.server.subscription

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * ENUM(
 *   name = "SubscriptionConnectedState",
 *   domainPackage = "kr.mellevo.protocol.server.subscription",
 *   defaultValue = "UNKNOWN_SUBSCRIPTION_CONNECTED_STATE"
 * )
 */
@KeepClassMembers enum class SubscriptionConnectedState {
    @MemberAnnotation
    UNKNOWN_SUBSCRIPTION_CONNECTED_STATE,
    CONNECTED,
    DISCONNECTED,
    RELEASED;
}
