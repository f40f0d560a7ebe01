/*
 * Supplies BorderHelper the layout as a View, the same instance every call.
 */
package kr.mellevo.lib.view.design.widget

import android.view.View

internal class ThisViewProvider(
    private val layout: DesignCoordinatorLayout
) : Function0<View> {

    override fun invoke(): View = layout

}
