/*
 * Lists how a rental is used, with an unknown value first.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarRentalUseType {
  @MemberAnnotation
  UNKNOWN_CAR_RENTAL_USE_TYPE,
  BUSINESS,
  NORMAL,
  CORP_BUSINESS
}
