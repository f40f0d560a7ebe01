package app.units

import app.ui.units.DensityConverter
import app.devtools.App

/**
 * Every conversion goes through the application context, so no View or Activity is needed, but
 * App.context must be available.
 */
internal fun dpToPx(dp: Float): Int {
    return DensityConverter.dpToPx(App.context, dp)
}

internal fun pxToDp(px: Int): Float {
    return DensityConverter.pxToDp(App.context, px)
}

internal fun pxToSp(px: Int): Float {
    return DensityConverter.pxToSp(App.context, px)
}

internal fun spToPx(sp: Float): Int {
    return DensityConverter.spToPx(App.context, sp)
}

internal fun dpToPx(dp: Int): Int {
    return DensityConverter.dpToPx(App.context, dp.toFloat())
}

internal fun spToPx(sp: Int): Int {
    return DensityConverter.spToPx(App.context, sp.toFloat())
}
