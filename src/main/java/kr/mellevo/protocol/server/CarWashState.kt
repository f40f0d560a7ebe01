package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarWashState {
  /**
   * Declared first, so this constant has ordinal 0.
   */
  @MemberAnnotation
  UNKNOWN_CAR_WASH_STATE,

  /**
   * 세차 처리 완료
   */
  COMPLETE,

  /**
   * 세차 처리 전
   */
  WAIT
}
