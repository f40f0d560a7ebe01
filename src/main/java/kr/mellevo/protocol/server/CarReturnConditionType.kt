package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarReturnConditionType {
    /**
     * Constant names are the serialized values, so renaming one changes what is read and written.
     */
    @MemberAnnotation
    UNKNOWN_RETURN_CONDITION,

    /**
     * 시동 OFF
     */
    ENGINE_OFF,

    /**
     * 차 조명 OFF
     */
    LIGHT_OFF,

    /**
     * 모든 문 잠김
     */
    DOOR_LOCKED,

    /**
     * 충전기 연결됨
     */
    EV_PLUGGED,

    /**
     * 차가 충전 중
     */
    EV_CHARGING,

    /**
     * 차가 반납 장소 안에 있음
     */
    VALID_LOCATION,

    /**
     * 반납 가능 시간에 속함
     */
    VALID_TIME,

    /**
     * 모든 문이 닫힘
     */
    DOOR_CLOSED,
}
