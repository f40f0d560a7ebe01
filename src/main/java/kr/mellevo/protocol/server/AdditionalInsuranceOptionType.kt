package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

/**
 * 추가 보험 옵션 타입
 *
 * @property UNKNOWN_ADDITIONAL_INSURANCE_OPTION_TYPE 미정
 * @property AXA_DRIVER_INSURANCE_OPTION Axa
 * @property DISCOUNT_INSURANCE_OPTION Discount
 */
@KeepClassMembers
public enum class AdditionalInsuranceOptionType {
  /**
   * Parcels store these constants by name, so renaming any of them breaks previously written data.
   */
  @MemberAnnotation
  UNKNOWN_ADDITIONAL_INSURANCE_OPTION_TYPE,
  AXA_DRIVER_INSURANCE_OPTION,
  DISCOUNT_INSURANCE_OPTION
}
