/*
 * Lists the states a member drop request can take; UNKNOWN_STATE alone carries MemberAnnotation.
 */
package kr.mellevo.protocol.server.memberDropRequest

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberDropRequestState {
    @MemberAnnotation
    UNKNOWN_STATE,
    CANCEL,
    REQUEST,
    FINISH,
}
