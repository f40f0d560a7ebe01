/*
 * Operating system kinds, with UNKNOWN_OS declared as the first value.
 */
package kr.mellevo.protocol

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Os {
  @MemberAnnotation
  UNKNOWN_OS,

  IOS,

  ANDROID;
}
