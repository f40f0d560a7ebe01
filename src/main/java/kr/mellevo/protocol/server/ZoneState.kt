/*
 * Lists whether a zone is open or closed, with an unknown state first.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ZoneState {
    @MemberAnnotation
    UNKNOWN_ZONE_STATE,

    OPEN,
    CLOSED
}
