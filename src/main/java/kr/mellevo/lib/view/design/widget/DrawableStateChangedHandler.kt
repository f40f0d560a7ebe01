/*
 * Wraps BorderHelper's post-drawable-state hook as a function for DesignCoordinatorLayout.
 */
package kr.mellevo.lib.view.design.widget

import app.view.border.BorderHelper

internal object DrawableStateChangedHandler : Function1<BorderHelper, Unit> {

    override fun invoke(borderHelper: BorderHelper) {
        borderHelper.afterSuperDrawableStateChanged()
    }

}
