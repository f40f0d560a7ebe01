/*
 * A singleton function that runs a StateDrawableHelper's afterSuperSetPressed hook; setPressed
 * passes it to suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import app.view.border.StateDrawableHelper

@Suppress("LeakingThis")
internal object SetPressedAction : (StateDrawableHelper) -> Unit {
    override fun invoke(stateDrawableHelper: StateDrawableHelper): Unit = stateDrawableHelper.afterSuperSetPressed()
}
