/*
 * Converts between dp, sp and pixels using the context's display metrics.
 */
package app.ui.units

import android.content.Context

object DensityConverter {

    /**
     * The added 0.5 rounds a non-negative value to the nearest pixel before truncation. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun pxToDp(context: Context, pixel: Int): Float {
        return pixel.toFloat() / context.resources.displayMetrics.density
    }

    /**
     * scaledDensity includes the user's font scale, unlike density.
     */
    fun pxToSp(context: Context, pixel: Int): Float {
        return pixel.toFloat() / context.resources.displayMetrics.scaledDensity
    }

    fun spToPx(context: Context, sp: Float): Int {
        return (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
