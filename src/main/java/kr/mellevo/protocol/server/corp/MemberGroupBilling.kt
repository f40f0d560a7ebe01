package kr.mellevo.protocol.server.corp

import app.annotations.a
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemberGroupBilling {
  @a UNKNOWN_GROUP_BILLING,
  INDIVIDUAL,
  GROUP
}
