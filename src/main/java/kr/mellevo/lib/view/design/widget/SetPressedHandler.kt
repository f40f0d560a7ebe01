/*
 * Wraps StateDrawableHelper's post-press hook as a function that setPressed hands to suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import app.view.border.StateDrawableHelper

internal object SetPressedHandler : Function1<StateDrawableHelper, Unit> {

    override fun invoke(stateDrawableHelper: StateDrawableHelper) {
        stateDrawableHelper.afterSuperSetPressed()
    }

}
