package kr.mellevo.protocol.server.log

import app.annotations.a

import proguard.annotation.KeepClassMembers

@KeepClassMembers
public enum class ViewAction {
  /**
   * UNKNOWN_VIEW comes first, so it holds ordinal 0.
   */
  @a
  UNKNOWN_VIEW,
  OPEN_APP,
  SMART_KEY_COMMAND,
  RESERVED_CAR_RENTAL,
}
