/*
 * Enumerates authentication agents; UNKNOWN_AUTH_AGENT is the only constant carrying
 * MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class AuthAgent {
    @MemberAnnotation
    UNKNOWN_AUTH_AGENT,

    NICE,

    KCP,

    KG,
}
