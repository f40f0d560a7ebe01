package kr.mellevo.protocol.server.price

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * Serialized by constant name, so names must match the server's values exactly. Renaming a
 * constant breaks that matching. Reordering changes ordinals but not names.
 */
@KeepClassMembers
enum class ChargedChargeType {

    /**
     * 구분자 정보 누락 및 오류 *
     */
    @MemberAnnotation
    UNKNOWN_CHARGED_TYPE,

    /**
     * 대여요금 RENT
     */
    RENT,

    /**
     * 주유요금 OIL
     */
    OIL,

    /**
     * 하이패스 HIPASS
     */
    HIPASS,

    /**
     * 취소요금 CANCEL_FEE
     */
    CANCEL_FEE,

    /**
     * 패널티 PENALTY
     */
    PENALTY,

    /**
     * 환불금액 REFUND
     */
    REFUND,

    /**
     * 반납실패 반납요금 RETURN_FEE
     */
    RETURN_FEE,

    /**
     * 예약 수수료 RESERVATION_FEE
     */
    RESERVATION_FEE,

    /**
     * 기타요금 ETC
     */
    ETC,

    /**
     * 리스 렌트비 LEASE
     */
    LEASE,

    /**
     * 변상금 ACCIDENT
     */
    ACCIDENT,

    /**
     * 과태료 FINE
     */
    FINE,

    /**
     * 차량보호서비스 비용 PROTECTION_FEE
     */
    PROTECTION_FEE,

    /**
     * D2D 위약금 D2D_FEE
     */
    D2D_FEE,

    /**
     * ZEROCAR 위약금 ZEROCAR_FEE
     */
    ZEROCAR_FEE,

    /**
     * 예치금 이자 BOND_INTEREST
     */
    BOND_INTEREST,

    /**
     * 예치금 소송 BOND_LAWSUIT
     */
    BOND_LAWSUIT,

    /**
     * 예치금 조정 BOND_ADJUST
     */
    BOND_ADJUST,

    /**
     * 차과태료 SIN
     */
    SIN,

    /**
     * 렉카비 CAR_WRECKER_CALL
     */
    CAR_WRECKER_CALL,

    /**
     * 하이패스 주차요금 HIPASS_PARKING
     */
    HIPASS_PARKING,

    /**
     * 하이패스 통행요금 HIPASS_BTO
     */
    HIPASS_BTO,

    /**
     * D2D_반납수수료 D2D_RETURN_FEE
     */
    D2D_RETURN_FEE,

    /**
     * These undocumented constants are still matched by name like the others. Keep their spelling
     * unchanged.
     */
    PLAN_RENT,
    PLAN_DEPOSIT,
    AXA_DRIVER_INSURANCE_FEE,

    /**
     * 전기차 충전요금 *
     */
    EV_RECHARGE_FEE
}
