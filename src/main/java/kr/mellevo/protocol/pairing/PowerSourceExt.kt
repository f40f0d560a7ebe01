/*
 * Maps a Car.PowerSource value to the string resource id of its display label.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R.string as AppStrings

fun Car.PowerSource.toStringResId(): Int {
    // Six constants each get their own label. Any other value falls through to else and gets
    // empty_string, so the function returns an id rather than throwing.
    return when (this) {
        Car.PowerSource.GASOLINE -> AppStrings.pairing_productDetail_contentsCarSpecFuelSource_GASOLINE
        Car.PowerSource.DIESEL -> AppStrings.pairing_productDetail_contentsCarSpecFuelSource_DIESEL
        Car.PowerSource.LPG -> AppStrings.pairing_productDetail_contentsCarSpec_fuel_source_LPG
        Car.PowerSource.HEV -> AppStrings.pairing_productDetail_contentsCarSpecFuelSource_HEV
        Car.PowerSource.PHEV -> AppStrings.pairing_productDetail_contentsCarSpecFuelSource_PHEV
        Car.PowerSource.EV -> AppStrings.pairing_productDetail_contentsCarSpecFuelSource_EV
        else -> AppStrings.empty_string
    }
}
