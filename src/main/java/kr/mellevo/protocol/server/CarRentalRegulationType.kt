/*
 * Lists the kinds of car rental regulation content; only UNKNOWN_RENTAL_REGULATION_TYPE carries
 * MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 차량 대여 약관 내용 타입
 */
@KeepClassMembers
enum class CarRentalRegulationType {
    @MemberAnnotation UNKNOWN_RENTAL_REGULATION_TYPE,
    RULE,
    AGREEMENT,
    TERMS,
    INFORMATION
}
