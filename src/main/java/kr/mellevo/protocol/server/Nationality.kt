/*
 * Nationality categories, of which only UNKNOWN_NATIONALITY is tagged with MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Nationality {

    @MemberAnnotation
    UNKNOWN_NATIONALITY,

    NATIVE,

    FOREIGNER
}
