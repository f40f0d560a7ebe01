/*
 * Enumerates four map service providers, with UNKNOWN_MAP alone carrying MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MapServiceProvider {
  @MemberAnnotation
  UNKNOWN_MAP,

  GOOGLE_MAPS,

  NAVER_MAPS,

  KAKAO_MAPS
}
