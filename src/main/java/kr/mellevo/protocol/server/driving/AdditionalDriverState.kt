/*
 * Enumerates additional-driver states; UNKNOWN_STATE is the only constant carrying the member
 * annotation.
 */
package kr.mellevo.protocol.server.driving

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class AdditionalDriverState {

    @MemberAnnotation
    UNKNOWN_STATE,

    WAIT,

    VERIFY,

    FAIL,

    CANCEL,
}
