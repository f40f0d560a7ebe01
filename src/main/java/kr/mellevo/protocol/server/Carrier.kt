/*
 * Enumerates mobile carriers, with UNKNOWN_CARRIER declared first, ahead of six named carrier
 * codes.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 이통사 구분
 */
@KeepClassMembers
enum class Carrier {
  @MemberAnnotation
  UNKNOWN_CARRIER,
  SKT,
  KTF,
  LGU,
  SKM,
  KTM,
  LGM
}
