/*
 * Lists the social login providers, with UNKNOWN_SNS_PROVIDER first as the fallback value.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class SnsProvider {
    @MemberAnnotation
    UNKNOWN_SNS_PROVIDER,
    KAKAO,
    NAVER,
    FACEBOOK,
    APPLE
}
