/*
 * Enumerates member group billing modes: an unknown value, individual and group.
 */
package kr.mellevo.protocol.server.corp

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberGroupBilling {
  @MemberAnnotation UNKNOWN_GROUP_BILLING,
  INDIVIDUAL,
  GROUP
}
