package app.units

import app.ui.units.DensityConverter
import app.chat.ui.devtools.BaseApplication

/**
 * Every conversion goes through the application context, so no View or Activity is needed, but
 * BaseApplication.getContext() must be available.
 */
internal fun dpToPx(dp: Float): Int {
    return DensityConverter.dpToPx(BaseApplication.getContext(), dp)
}

internal fun pxToDp(px: Int): Float {
    return DensityConverter.pxToDp(BaseApplication.getContext(), px)
}

internal fun pxToSp(px: Int): Float {
    return DensityConverter.pxToSp(BaseApplication.getContext(), px)
}

internal fun spToPx(sp: Float): Int {
    return DensityConverter.spToPx(BaseApplication.getContext(), sp)
}

internal fun dpToPx(dp: Int): Int {
    return DensityConverter.dpToPx(BaseApplication.getContext(), dp)
}

internal fun spToPx(sp: Int): Int {
    return DensityConverter.spToPx(BaseApplication.getContext(), sp)
}
