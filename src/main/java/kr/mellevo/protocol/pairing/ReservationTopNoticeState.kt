/*
 * Defines two states, ENABLE and DISABLE, whose members are kept from shrinking.
 */
package kr.mellevo.protocol.pairing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ReservationTopNoticeState {
    @MemberAnnotation ENABLE,
    DISABLE
}
