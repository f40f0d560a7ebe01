package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * Constant names are kept through shrinking, so name-based lookup still matches.
 */
@KeepClassMembers
enum class CarWashPhotoType {
  @MemberAnnotation
  UNKNOWN_CAR_WASH_PHOTO_TYPE,

  /**
   * 세차 전 사진
   */
  BEFORE_CAR_WASH_PHOTO,

  /**
   * 세차 후 사진
   */
  AFTER_CAR_WASH_PHOTO
}
