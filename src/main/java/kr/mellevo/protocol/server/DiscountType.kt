/*
 * Lists discount kinds. Only UNKNOWN_DISCOUNT_TYPE, listed first, carries MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class DiscountType {
    @MemberAnnotation
    UNKNOWN_DISCOUNT_TYPE,

    COUPON,
    SKT_MEMBERSHIP,
    CREDIT,
    ADMIN,
    ROUND_DOWN_TO_THE_NEAREST_10_WON,
    PARTNERSHIP
}
