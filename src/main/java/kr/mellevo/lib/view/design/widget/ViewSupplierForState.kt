/*
 * A function object that returns its layout; it is the view supplier given to StateDrawableHelper.
 */
package kr.mellevo.lib.view.design.widget

import android.view.View

@Suppress("LeakingThis")
internal class ViewSupplierForState (private val layout: DesignLinearLayout) : () -> View {
    override fun invoke(): View {
        return layout
    }
}
