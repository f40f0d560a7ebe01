/*
 * Enumerates the card states, with UNKNOWN_STATE declared first so it has ordinal zero.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MellevoCardState {
    @MemberAnnotation
    UNKNOWN_STATE,
    NOT_ISSUED,
    ISSUED,
    REGISTRATION_COMPLETE
}
