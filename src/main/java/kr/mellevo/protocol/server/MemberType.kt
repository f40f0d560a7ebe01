/*
 * Lists the four member kinds that a Member's memberType field can hold.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberType {
    @MemberAnnotation
    UNKNOWN_MEMBER_TYPE,
    INDIVIDUAL,
    CORPORATE_MEMBER,
    CORPORATE_ADMIN,
}
