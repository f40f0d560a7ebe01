/*
 * Enumerates nationality values, with UNKNOWN_NATIONALITY first so it has ordinal zero.
 */
package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Nationality {
  @MemberAnnotation
  UNKNOWN_NATIONALITY,

  NATIVE,
  FOREIGNER,
}
