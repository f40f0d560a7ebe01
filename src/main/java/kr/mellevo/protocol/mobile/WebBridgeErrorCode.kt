/*
 * Enumerates web-bridge failure codes: unknown errors, serialization failures in either direction,
 * and unknown actions.
 */
package kr.mellevo.protocol.mobile

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class WebBridgeErrorCode {
  @MemberAnnotation
  UNKNOWN_ERROR,
  DESERIALIZE_FAIL,
  SERIALIZE_FAIL,
  UNKNOWN_ACTION,
}
