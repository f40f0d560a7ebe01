/*
 * Enumerates the kinds of rental discount failure, with UNKNOWN_ERROR_CODE alone carrying an extra
 * member annotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class RentalDiscountErrorCode {
    @MemberAnnotation
    UNKNOWN_ERROR_CODE,
    SKT_MEMBERSHIP_ERROR,
    COUPON_ERROR,
    CREDIT_ERROR,
    PARTNERSHIP_ERROR,
}
