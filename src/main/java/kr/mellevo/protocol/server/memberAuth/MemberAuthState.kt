package kr.mellevo.protocol.server.memberAuth

import app.annotations.a
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberAuthState {

    @a
    UNKNOWN_MEMBER_AUTH_STATE,

    VERIFIED,

    NOT_VERIFIED,

    REJECTED
}
