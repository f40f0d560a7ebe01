/*
 * Top-level forms of the density conversions that take the value first and the context second, all
 * delegating to DensityConverter.
 */
package app.ui.units

import android.content.Context

fun dpToPx(dp: Float, context: Context): Int {
    return DensityConverter.dpToPx(context, dp)
}

fun pxToDp(pixel: Int, context: Context): Float {
    return DensityConverter.pxToDp(context, pixel)
}

fun pxToSp(pixel: Int, context: Context): Float {
    return DensityConverter.pxToSp(context, pixel)
}

fun spToPx(sp: Float, context: Context): Int {
    return DensityConverter.spToPx(context, sp)
}

/**
 * Int input widens to Float. For example, dpToPx(4, ctx) at density 3 gives 4.0 × 3 + 0.5 = 12.5,
 * which truncates to 12.
 */
fun dpToPx(dp: Int, context: Context): Int {
    return DensityConverter.dpToPx(context, dp.toFloat())
}

fun spToPx(sp: Int, context: Context): Int {
    return DensityConverter.spToPx(context, sp.toFloat())
}
