/*
 * Maps Car.SafetyOption constants to Android string resource IDs, one per listed constant.
 * R.string.empty_string is the fallback for any value without its own branch.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R

/**
 * Returns an Int resource ID, not text, so the caller must resolve it through a Context or
 * Resources to get the label.
 */
fun Car.SafetyOption.toStringResId(): Int {
    // Each branch pairs a constant with the resource whose name ends in that constant's name. For
    // example, ADAS gives pairing_productDetail_safeOptionContents_ADAS. Similar constants such as
    // REAR_SENSOR and FRONT_REAR_SENSOR each keep their own resource.
    return when (this) {
        Car.SafetyOption.AIRBAG -> R.string.pairing_productDetail_safeOptionContents_AIRBAG
        Car.SafetyOption.REAR_DETECTION_SENSOR -> R.string.pairing_productDetail_safeOptionContents_REAR_DETECTION_SENSOR
        Car.SafetyOption.BLACK_BOX -> R.string.pairing_productDetail_safeOptionContents_BLACK_BOX
        Car.SafetyOption.NAVIGATION -> R.string.pairing_productDetail_safeOptionContents_NAVIGATION
        Car.SafetyOption.ADAS -> R.string.pairing_productDetail_safeOptionContents_ADAS
        Car.SafetyOption.BRAKING_FORCE_DISTRIBUTION -> R.string.pairing_productDetail_safeOptionContents_BRAKING_FORCE_DISTRIBUTION
        Car.SafetyOption.TIRE_PRESSURE_WARNING -> R.string.pairing_productDetail_safeOptionContents_TIRE_PRESSURE_WARNING
        Car.SafetyOption.LANE_DEPARTURE_WARNING -> R.string.pairing_productDetail_safeOptionContents_LANE_DEPARTURE_WARNING
        Car.SafetyOption.REAR_BLIND_SPOT_WARNING -> R.string.pairing_productDetail_safeOptionContents_REAR_BLIND_SPOT_WARNING
        Car.SafetyOption.FORWARD_COLLISION_WARNING -> R.string.pairing_productDetail_safeOptionContents_FORWARD_COLLISION_WARNING
        Car.SafetyOption.DRIVER_ASSISTANCE_SYSTEMS -> R.string.pairing_productDetail_safeOptionContents_DRIVER_ASSISTANCE_SYSTEMS
        Car.SafetyOption.REAR_SENSOR -> R.string.pairing_productDetail_safeOptionContents_REAR_SENSOR
        Car.SafetyOption.FRONT_REAR_SENSOR -> R.string.pairing_productDetail_safeOptionContents_FRONT_REAR_SENSOR
        Car.SafetyOption.ELECTRONIC_PARKING_BRAKE -> R.string.pairing_productDetail_safeOptionContents_ELECTRONIC_PARKING_BRAKE
        Car.SafetyOption.AUTONOMOUS_DRIVING -> R.string.pairing_productDetail_safeOptionContents_AUTONOMOUS_DRIVING
        Car.SafetyOption.FRONT_REAR_CAMERA -> R.string.pairing_productDetail_safeOptionContents_FRONT_REAR_CAMERA
        Car.SafetyOption.REAR_CAMERA -> R.string.pairing_productDetail_safeOptionContents_REAR_CAMERA
        // A SafetyOption constant with no branch falls through to else and is shown as empty text.
        // A new constant therefore needs both a matching string resource and its own branch here.
        Car.SafetyOption.AUTO_PILOT -> R.string.pairing_productDetail_safeOptionContents_AUTO_PILOT
        else -> R.string.empty_string
    }
}
