/*
 * Lists the gender values, with UNKNOWN_GENDER as the first constant.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Gender {
    @MemberAnnotation UNKNOWN_GENDER,
    MALE,
    FEMALE,
}
