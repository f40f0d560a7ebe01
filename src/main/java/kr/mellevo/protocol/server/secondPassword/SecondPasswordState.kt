package kr.mellevo.protocol.server.secondPassword

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 이차비밀번호 완료 상태 *
 */
@KeepClassMembers
enum class SecondPasswordState {

    /**
     * 에러 *
     */
    @MemberAnnotation
    UNKNOWN_SECOND_PASSWORD_STATE,

    /**
     * 완료 *
     */
    COMPLETED,

    /**
     * 미완료 *
     */
    NOT_COMPLETED
}
