/*
 * Lists gender values, with UNKNOWN_GENDER first and alone carrying the member annotation.
 */
package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Gender {
    @MemberAnnotation
    UNKNOWN_GENDER,
    MALE,
    FEMALE
}
