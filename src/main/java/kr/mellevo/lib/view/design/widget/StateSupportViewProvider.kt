/*
 * Supplies StateDrawableHelper the layout as a View, the same instance each call.
 */
package kr.mellevo.lib.view.design.widget

import android.view.View

internal class StateSupportViewProvider(
    private val layout: DesignCoordinatorLayout
) : Function0<View> {

    override fun invoke(): View = layout

}
