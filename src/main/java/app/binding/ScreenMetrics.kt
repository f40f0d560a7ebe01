package app.binding

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager

import androidx.core.content.ContextCompat

import app.ui.units.pxToDp

object ScreenMetrics {
    /**
     * Uses the full display size, including system bars, not the app window's size; each call
     * queries the display again.
     */
    fun getWidthPx(context: Context): Int = getPx(context).x

    fun getHeightPx(context: Context): Int = getPx(context).y

    fun getWidthDp(context: Context): Float = pxToDp(getPx(context).x, context)


    fun getHeightDp(context: Context): Float = pxToDp(getPx(context).y, context)

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    fun getDensityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

    fun getCurrentOrientation(context: Context): Int {
        // Any value other than portrait, including undefined, is reported as landscape, so
        // isLandScape always equals !isPortrait.
        return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }
    }

    fun getStatusBarHeightPx(context: Context): Int {
        val resId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the framework dimen is missing, so this falls back to 0 px.
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    fun isPortrait(context: Context): Boolean {
        return getCurrentOrientation(context) == Configuration.ORIENTATION_PORTRAIT
    }

    fun isLandScape(context: Context): Boolean {
        return getCurrentOrientation(context) == Configuration.ORIENTATION_LANDSCAPE
    }

    // Real display size in pixels; stays (0, 0) when no display is available
    fun getPx(context: Context): Point {
        val size = Point()
        // The display the context is attached to, or the default display for a context with none,
        // such as the application (on R and later Context.getDisplay throws for it).
        ContextCompat.getSystemService(context, WindowManager::class.java)
            ?.defaultDisplay?.getRealSize(size)
        return size
    }
}
