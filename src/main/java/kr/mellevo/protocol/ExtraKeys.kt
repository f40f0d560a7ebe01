package kr.mellevo.protocol

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ExtraKeys {
    /**
     * UNSPECIFIED is declared first, so its ordinal is 0.
     */
    @MemberAnnotation
    UNSPECIFIED,

    /**
     * 에러에 대한 재시도 권장 간격
     */
    RECOMMENDED_INTERVAL,

    /**
     * Legacy 서버 API 에러 코드를 위한 extra
     */
    LEGACY_API_ERROR_CODE,

    /**
     * 반납 조건을 나타낸다
     */
    RETURN_CONDITIONS,

    /**
     * 2차 비밀번호를 잘못 입력한 횟수
     */
    SECOND_PASSWORD_MISMATCHED_COUNT,

    /**
     * SendBird 관련 에러코드
     */
    SEND_BIRD_API_ERROR_CODE,

    /**
     * 나중에결제 에러코드
     */
    DEFERRED_PAYMENT_API_ERROR_CODE,
}
