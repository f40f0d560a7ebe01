/*
 * Enumerates four view actions; UNKNOWN_VIEW is first, so its ordinal is 0.
 */
package kr.mellevo.protocol.server.log

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
public enum class ViewAction {
  @MemberAnnotation
  UNKNOWN_VIEW,
  OPEN_APP,
  SMART_KEY_COMMAND,
  RESERVED_CAR_RENTAL,
}
