/*
 * Maps a power source to a display string resource; HEV, PHEV and UNKNOWN_POWER_SOURCE all fall
 * back to the empty string resource.
 */
package kr.mellevo.protocol.server

import kr.mellevo.pairing.owner.R.string as AppStrings

fun PowerSource.toStringResId(): Int {
    return when(this) {
        PowerSource.GASOLINE -> AppStrings.gasoline
        PowerSource.DIESEL -> AppStrings.diesel
        PowerSource.LPG -> AppStrings.lpg
        PowerSource.EV -> AppStrings.ev
        else -> AppStrings.empty_string
    }
}
