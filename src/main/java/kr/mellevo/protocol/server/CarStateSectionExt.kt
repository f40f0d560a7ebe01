/*
 * Maps a CarStateSection to its localized label from the owner app's string resources, using
 * driver-seat wording for left sections and passenger-seat wording for right ones; any section not
 * listed falls back to emptyString().
 */
package kr.mellevo.protocol.server

import android.content.res.Resources

import kr.mellevo.pairing.owner.R.string as AppStrings

import app.errors.emptyString

fun CarStateSection.toStringResource(resources: Resources): String {
    return when (this) {
        CarStateSection.FRONT -> resources.getString(AppStrings.car_view_front)
        CarStateSection.LEFT_FRONT -> resources.getString(AppStrings.car_view_driver_seat_front)
        CarStateSection.RIGHT_FRONT -> resources.getString(AppStrings.car_view_passenger_seat_front)
        CarStateSection.REAR -> resources.getString(AppStrings.car_view_back)
        CarStateSection.LEFT_REAR -> resources.getString(AppStrings.car_view_driver_seat_back)
        CarStateSection.RIGHT_REAR -> resources.getString(AppStrings.car_view_passenger_seat_back)
        else -> emptyString()
    }
}
