/*
 * Lists the states of a corp drop request; UNKNOWN_STATE carries MemberAnnotation.
 */
package kr.mellevo.protocol.server.corp

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/** 기업 탈퇴 요청 상태 */
@KeepClassMembers
enum class CorpDropRequestState {
    @MemberAnnotation
    UNKNOWN_STATE,
    REQUEST,
    FINISH,
    CANCEL
}
