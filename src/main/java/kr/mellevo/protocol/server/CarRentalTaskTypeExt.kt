/*
 * Maps a nullable CarRentalTaskType to a drawable resource ID for its icon. It gives 0, which
 * Android never uses as a resource ID, for null and for every type not listed.
 */
package kr.mellevo.protocol.server

import kr.mellevo.pairing.owner.R.drawable as DrawableResources

fun CarRentalTaskType?.toTypeIcon(): Int {
  return when (this) {
    // START_AT and END_AT share the time icon, while types such as START_POINT, END_POINT, the
    // delivery and reporting types and UNKNOWN_RENTAL_TASK_TYPE fall through to 0.
    CarRentalTaskType.START_AT,
    CarRentalTaskType.END_AT -> DrawableResources.legacy_ic_24_time_fill_drivingmode_grey_040
    CarRentalTaskType.EV_CHARGING_STATION -> DrawableResources.legacy_ic_24_electricity_fill_drivingmode_grey_040
    CarRentalTaskType.CAR_WASH -> DrawableResources.legacy_ic_24_car_front_fill_drivingmode_grey_040
    CarRentalTaskType.HOW_TO_FUEL -> DrawableResources.legacy_ic_24_oil_fill_drivingmode_grey_040
    CarRentalTaskType.HOW_TO_CHARGE -> DrawableResources.legacy_ic_24_charge_electricity_drivingmode_grey_040
    // CAR_GUIDE and MELLEVO_GUIDE share the help icon. CANCEL_GUIDE and RETURN_DELAYED_PENALTY_GUIDE
    // share the warn icon.
    CarRentalTaskType.CAR_GUIDE -> DrawableResources.legacy_ic_24_help_fill_drivingmode_grey_040
    CarRentalTaskType.RETURN_DELAYED_PENALTY_GUIDE -> DrawableResources.legacy_ic_24_warn_fill_drivingmode_grey_040
    CarRentalTaskType.MELLEVO_GUIDE -> DrawableResources.legacy_ic_24_help_fill_drivingmode_grey_040
    CarRentalTaskType.ADDITIONAL_DRIVER -> DrawableResources.legacy_ic_24_adddrivers_drivingmode_grey_040
    CarRentalTaskType.CANCEL_GUIDE -> DrawableResources.legacy_ic_24_warn_fill_drivingmode_grey_040
    else -> 0
  }
}
