package kr.mellevo.protocol.server.partner

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * Constants are matched by name when serialized, so renaming one changes the value sent over the
 * wire.
 */
@KeepClassMembers
enum class PartnerRegulationType {

    /**
     * 구분자 정보 누락 및 오류 *
     */
    @MemberAnnotation
    UNKNOWN_REGULATION_TYPE,

    /**
     * 주의사항, 지켜야 할 규정 등 RULE *
     */
    RULE,

    /**
     * 차량 보증금 계약서 등 AGREEMENT *
     */
    AGREEMENT,

    /**
     * 이용약관, 약관 등 TERMS *
     */
    TERMS,

    /**
     * 정보성 INFORMATION
     */
    INFORMATION
}
