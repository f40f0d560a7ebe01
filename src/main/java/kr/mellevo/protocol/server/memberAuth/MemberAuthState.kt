/*
 * Lists the authentication states a member can have: unknown, verified, not verified and rejected.
 */
package kr.mellevo.protocol.server.memberAuth

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberAuthState {

    @MemberAnnotation
    UNKNOWN_MEMBER_AUTH_STATE,

    VERIFIED,

    NOT_VERIFIED,

    REJECTED
}
