package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

/**
 * Single-member enum, so every MellevoServiceId value is MELLEVO_MOBILE_ID.
 */
@KeepClassMembers
enum class MellevoServiceId {
    @MemberAnnotation
    MELLEVO_MOBILE_ID
}
