/*
 * Extension functions that give any Context direct access to orientation, display density, screen
 * size in pixels and dp, and status bar height. Each one forwards the receiver to the matching
 * ScreenMetrics call and holds no state of its own.
 */
package app.binding

import android.content.Context
import android.graphics.Point

fun Context.getCurrentOrientation(): Int = ScreenMetrics.getCurrentOrientation(this)
fun Context.isLandScape(): Boolean = ScreenMetrics.isLandScape(this)
fun Context.isPortrait(): Boolean = ScreenMetrics.isPortrait(this)
fun Context.getDisplayDensity(): Float = ScreenMetrics.getDensity(this)
fun Context.getDisplayDensityDpi(): Int = ScreenMetrics.getDensityDpi(this)

fun Context.getDisplaySizePx(): Point = ScreenMetrics.getPx(this)
fun Context.getDisplayWidthDp(): Float = ScreenMetrics.getWidthDp(this)
fun Context.getDisplayHeightDp(): Float = ScreenMetrics.getHeightDp(this)
fun Context.getDisplayWidthPx(): Int = ScreenMetrics.getWidthPx(this)
fun Context.getDisplayHeightPx(): Int = ScreenMetrics.getHeightPx(this)

fun Context.getStatusBarHeightPx(): Int = ScreenMetrics.getStatusBarHeightPx(this)
