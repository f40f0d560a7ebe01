/*
 * Lists card holder kinds, individual or corporation, led by an unknown-type constant.
 */
package kr.mellevo.protocol.server.billing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CardType {
  @MemberAnnotation UNKNOWN_CARD_TYPE,
  INDIVIDUAL,
  CORPORATION
}
