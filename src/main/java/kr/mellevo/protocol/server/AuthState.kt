/*
 * Enumerates auth result states: USIM succeeded, failed or denied; SMS MO succeeded or failed; and
 * an annotated unknown value.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class AuthState {
    @MemberAnnotation
    UNKNOWN_AUTH_RESULT_STATE,

    USIM_SUCCEEDED,

    USIM_FAILED,

    USIM_DENIED,

    SMS_MO_SUCCEEDED,

    SMS_MO_FAILED
}
