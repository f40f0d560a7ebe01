/*
 * Lists the corp group regulation kinds, with UNKNOWN_CORP_GROUP_REGULATION_TYPE marked by
 * MemberAnnotation.
 */
package kr.mellevo.protocol.server.corp

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CorpGroupRegulationType {
    @MemberAnnotation
    UNKNOWN_CORP_GROUP_REGULATION_TYPE,
    TERMS
}
