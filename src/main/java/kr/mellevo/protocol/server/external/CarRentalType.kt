package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

/**
 * Keeps constant names from ProGuard renaming, so names read or written elsewhere still match.
 */
@KeepClassMembers
enum class CarRentalType {
    @MemberAnnotation
    UNKNOWN_MEMBER_IMAGINARY,

    NORMAL, // 일반 예약
    BROWSER,
    TEST, // 차량 테스트 예약
    MANAGER, // 관리 예약
    NORMAL_BLOCK,
    RETURNING,
    ACCIDENT_BLOCK, // 사고 예약
    WASH,
    PARTNER, // 파트너 예약
    SOFAM,
    EAGLE,
    AGENCY_INSPECT,
    LONG_BLOCK,
    OPPONENT_ACCIDENT, // 상대사고
    VCNC_BLOCK,
    PAIRING_GUEST_BLOCK,
    PAIRING_OWNER_BLOCK,
    PLAN_BLOCK, // 플랜예약
}
