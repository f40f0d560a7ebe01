/*
 * Enumerates the values a member's attributes list may hold; only UNKNOWN_MEMBER_ATTRIBUTE carries
 * MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberAttributeType {
    @MemberAnnotation UNKNOWN_MEMBER_ATTRIBUTE, SOSTAR
}
