/*
 * Three cancellation fee cases whose members the ProGuard annotation keeps.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class RentalCancelFeeCase {
  @MemberAnnotation
  CASE_0,
  CASE_15,
  CASE_30,
}
