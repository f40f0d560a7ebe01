/*
 * Orders password strength levels from WEAK up to VERY_STRONG, after UNKNOWN_PASSWORD_STRENGTH,
 * which carries MemberAnnotation.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class PasswordStrength {
  @MemberAnnotation UNKNOWN_PASSWORD_STRENGTH,
  WEAK,
  FAIR,
  GOOD,
  STRONG,
  VERY_STRONG
}
