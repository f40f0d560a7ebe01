/*
 * Maps each Car.AdditionalOption constant to the Android string resource id that labels it,
 * returning empty_string for any constant not listed. Resource names are written out by hand
 * rather than built from the constant name, so they do not always match it, as with AUX_USB and
 * HANDLE_HEAT.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R.string as AppStrings

/**
 * Callers get an Int resource id, so they must resolve it through resources; an unlisted option
 * resolves to empty_string and does not throw.
 */
fun Car.AdditionalOption.toStringResId(): Int =
    when (this) {
        Car.AdditionalOption.AIR_CONDITIONER -> AppStrings.pairing_productDetail_additionalOptionContents_AIR_CONDITIONER
        Car.AdditionalOption.HEATED_SEAT -> AppStrings.pairing_productDetail_additionalOptionContents_HEATED_SEAT
        Car.AdditionalOption.AUX -> AppStrings.pairing_productDetail_additionalOptionContents_AUX
        // The resource name drops the underscore here (AUXUSB), so renaming by pattern would miss
        // this entry.
        Car.AdditionalOption.AUX_USB -> AppStrings.pairing_productDetail_additionalOptionContents_AUXUSB
        Car.AdditionalOption.CDP -> AppStrings.pairing_productDetail_additionalOptionContents_CDP
        Car.AdditionalOption.CDP_HUD -> AppStrings.pairing_productDetail_additionalOptionContents_CDP_HUD
        Car.AdditionalOption.BLUETOOTH -> AppStrings.pairing_productDetail_additionalOptionContents_BLUETOOTH
        Car.AdditionalOption.HANDS_FREE -> AppStrings.pairing_productDetail_additionalOptionContents_HANDS_FREE
        Car.AdditionalOption.BRITAX_CAR_SEAT -> AppStrings.pairing_productDetail_additionalOptionContents_BRITAX_CAR_SEAT
        Car.AdditionalOption.SMART_KEY -> AppStrings.pairing_productDetail_additionalOptionContents_SMART_KEY
        Car.AdditionalOption.SEAT_HEAT -> AppStrings.pairing_productDetail_additionalOptionContents_SEAT_HEAT
        Car.AdditionalOption.BUTTON_START -> AppStrings.pairing_productDetail_additionalOptionContents_BUTTON_START
        Car.AdditionalOption.VENTILATED_SEAT -> AppStrings.pairing_productDetail_additionalOptionContents_VENTILATED_SEAT
        Car.AdditionalOption.APPLE_CARPLAY -> AppStrings.pairing_productDetail_additionalOptionContents_APPLE_CARPLAY
        Car.AdditionalOption.ANDROID_AUTO -> AppStrings.pairing_productDetail_additionalOptionContents_ANDROID_AUTO
        // HANDLE_HEAT uses the HANDLE_SEAT_HEAT resource, not one named after the constant.
        Car.AdditionalOption.HANDLE_HEAT -> AppStrings.pairing_productDetail_additionalOptionContents_HANDLE_SEAT_HEAT
        else -> AppStrings.empty_string
    }
