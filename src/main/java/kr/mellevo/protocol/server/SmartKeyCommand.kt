/*
 * Lists the smart-key actions that SmartKeyCommandExt maps to completion-notification strings and
 * Bluetooth command types.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
public enum class SmartKeyCommand {
  @MemberAnnotation
  UNKNOWN_SMARTKEY_ACTION,
  OPEN_DOOR,
  LOCK_DOOR,
  HAZARD_ON,
  HORN_ON,
  UNLOCK_DOOR,
  GET_STATUS,
}
