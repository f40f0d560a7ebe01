/*
 * Lists the sub-kinds of a charged fee, with UNKNOWN_CHARGED_SUB_TYPE for missing or erroneous
 * information.
 */
package kr.mellevo.protocol.server.price

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ChargedChargeSubType {

    /**
     * 정보 누락 및 오류 *
     */
    @MemberAnnotation
    UNKNOWN_CHARGED_SUB_TYPE,

    /**
     * 기본요금
     */
    BASIC,

    /**
     * 연장요금
     */
    EXTENSION,

    /**
     * 지연요금
     */
    DELAY
}
