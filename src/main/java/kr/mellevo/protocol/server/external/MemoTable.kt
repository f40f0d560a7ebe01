/*
 * Names the memo tables, with UNKNOWN_TABLE as the first constant.
 */
package kr.mellevo.protocol.server.external

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MemoTable {
  @MemberAnnotation UNKNOWN_TABLE,
  ADMIN_MEMO,
  SYSTEM_MEMO
}
