/*
 * Enumerates the kinds of car rental task. CarRentalTaskJsonAdapter reads one from the required
 * "type" field, and toTypeIcon picks icons for some of them; @KeepClassMembers keeps its constants
 * through ProGuard.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarRentalTaskType {
  @MemberAnnotation
  UNKNOWN_RENTAL_TASK_TYPE,
  START_POINT,
  START_AT,
  END_POINT,
  END_AT,
  DELIVERY_READY,
  DELIVERING,
  DELIVERY_COMPLETED,
  CAR_WASH,
  HOW_TO_FUEL,
  HOW_TO_CHARGE,
  CAR_REPORTING,
  CAR_REPORTING_COMPLETED,
  CAR_REPORTING_UNCOMPLETED,
  CAR_REPORTING_DISABLE,
  CAR_GUIDE,
  RETURN_DELAYED_PENALTY_GUIDE,
  MELLEVO_GUIDE,
  ADDITIONAL_DRIVER,
  CANCEL_GUIDE,
  PREV_CAR_RETURN_MEMO,
  EV_CHARGING_STATION
}
