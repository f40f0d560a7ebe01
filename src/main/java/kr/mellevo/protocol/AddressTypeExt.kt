/*
 * Maps each AddressType to a localized string from the app's resources, with one function for each
 * use: a type label, an input hint, a notification message and a return-location memo hint. The
 * first three return the caller's unknownText for UNKNOWN_ADDRESS_TYPE instead of a resource.
 * Their when expressions list every constant with no else, so adding a constant to AddressType
 * stops compilation until each of them is updated. The memo hint instead folds every type it
 * doesn't name into a single string.
 */
package kr.mellevo.protocol

import android.content.res.Resources
import kr.mellevo.pairing.owner.R.string as AppStrings
import app.errors.emptyString

/**
 * Callers that omit unknownText get the value of emptyString() for the unknown type.
 */
fun AddressType.toTypeText(resources: Resources, unknownText: String = emptyString()): String {
    return when (this) {
        AddressType.UNKNOWN_ADDRESS_TYPE -> unknownText
        AddressType.APT -> resources.getString(AppStrings.delivery_place_apt)
        AddressType.BLD -> resources.getString(AppStrings.delivery_place_bld)
        AddressType.HSE -> resources.getString(AppStrings.delivery_place_hse)
        AddressType.ZONE -> resources.getString(AppStrings.delivery_place_zone)
        AddressType.PARKING_LOT -> resources.getString(AppStrings.delivery_place_parking_lot)
        AddressType.ETC -> resources.getString(AppStrings.delivery_place_etc)
    }
}

/**
 * Handles unknownText the same way as toTypeText, but reads the input prompt resources.
 */
fun AddressType.toHintText(resources: Resources, unknownText: String = emptyString()): String {
    return when (this) {
        AddressType.UNKNOWN_ADDRESS_TYPE -> unknownText
        AddressType.APT -> resources.getString(AppStrings.input_delivery_place_apt)
        AddressType.BLD -> resources.getString(AppStrings.input_delivery_place_bld)
        AddressType.HSE -> resources.getString(AppStrings.input_delivery_place_hse)
        AddressType.ZONE -> resources.getString(AppStrings.input_delivery_place_zone)
        AddressType.PARKING_LOT -> resources.getString(AppStrings.input_deliver_place_parking_lot)
        AddressType.ETC -> resources.getString(AppStrings.input_delivery_place_etc)
    }
}

/**
 * Reads the notification message resources, with the same handling of the unknown type as the
 * functions above.
 */
fun AddressType.toNotificationText(resources: Resources, unknownText: String = emptyString()): String {
    return when (this) {
        AddressType.UNKNOWN_ADDRESS_TYPE -> unknownText
        AddressType.APT -> resources.getString(AppStrings.noti_msg_delivery_place_apt)
        AddressType.BLD -> resources.getString(AppStrings.noti_msg_delivery_place_bld)
        AddressType.HSE -> resources.getString(AppStrings.noti_msg_delivery_place_hse)
        AddressType.ZONE -> resources.getString(AppStrings.noti_msg_delivery_place_zone)
        AddressType.PARKING_LOT -> resources.getString(AppStrings.noti_msg_delivery_place_parking_lot)
        AddressType.ETC -> resources.getString(AppStrings.noti_msg_delivery_place_etc)
    }
}

/**
 * Takes no unknownText. The else branch sends ZONE, ETC, UNKNOWN_ADDRESS_TYPE and any later
 * constant to input_parking_place_etc; for example, ZONE yields the etc hint.
 */
fun AddressType.toReturnLocationMemoHint(resources: Resources): String {
    val text = when (this) {
        AddressType.APT -> AppStrings.input_parking_place_apt
        AddressType.BLD -> AppStrings.input_parking_place_bld
        AddressType.HSE -> AppStrings.input_parking_place_hse
        AddressType.PARKING_LOT -> AppStrings.input_parking_place_parking_lot
        else -> AppStrings.input_parking_place_etc
    }
    // The resource ID is chosen first and then looked up once.
    return resources.getString(text)
}
