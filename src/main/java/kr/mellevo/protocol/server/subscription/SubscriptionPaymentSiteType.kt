/*
 * Declares three constants, with UNKNOWN_SUBSCRIPTION_PAYMENT_SITE_TYPE first and marked by
 * @MemberAnnotation.
 */
package kr.mellevo.protocol.server.subscription

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class SubscriptionPaymentSiteType {

    @MemberAnnotation
    UNKNOWN_SUBSCRIPTION_PAYMENT_SITE_TYPE,

    MELLEVO,

    TADA

}
