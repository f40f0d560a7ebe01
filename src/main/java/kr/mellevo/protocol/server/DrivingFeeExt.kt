/*
 * Formats a DrivingFee's price range as display text: emptyString() when entries is null or empty,
 * the single price in the per-km string, or the minimum and maximum prices.
 */
package kr.mellevo.protocol.server

import android.content.Context
import kr.mellevo.pairing.owner.R.string as AppStrings
import app.errors.emptyString

fun DrivingFee.getDrivingFeeText(context: Context): String {
    val entries = this.entries.orEmpty()
    return when (entries.size) {
        0 -> emptyString()
        1 -> context.getString(AppStrings.won_per_km, entries[0].price.toString())
        else -> {
            // This branch runs only for two or more entries, so minOrNull and maxOrNull never
            // return null here; prices 300, 100 and 200 give "100" and "300".
            val prices = entries.map { it.price }
            context.getString(
                AppStrings.new_drive_fee_value,
                prices.minOrNull().toString(),
                prices.maxOrNull().toString()
            )
        }
    }
}
