package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 차종이 갖고 있는 특수 옵션
 */
@KeepClassMembers
enum class CarClassAdditionalOption {
    /**
     * Declared first, so it has ordinal 0. Renaming any constant changes what name() returns and
     * what valueOf() accepts.
     */
    @MemberAnnotation UNKNOWN_ADDTIONAL_OPTION,
    AIR_CONDITIONER, // 에어컨
    HEATED_SEAT, // 열선 시트
    AUX, // AUX
    AUX_USB, // AUX USB
    CDP, // CDP
    CDP_HUD, // CDP HUD
    BLUETOOTH, // 블루투스
    HANDS_FREE, // 핸즈프리
    BRITAX_CAR_SEAT, // 브라이텍스 카시트
    NAVIGATION, // 네비게이션
    LOOP_BOX, // 루프박스
    BICYCLE_CARRIER, // 자전거 거치대
    PET_CAR_SEAT, // 반려동물 카시트
    BABY_CAR_SEAT; // 유아 카시트
}
