/*
 * Groups car state sections; KeepClassMembers keeps these constants from ProGuard shrinking or
 * renaming.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
public enum class CarStateSectionGroup {
    @MemberAnnotation
    UNKNOWN_SECTION_GROUP,
    INTERNAL_GROUP,
    EXTERNAL_GROUP,
    ETC_GROUP,
}
