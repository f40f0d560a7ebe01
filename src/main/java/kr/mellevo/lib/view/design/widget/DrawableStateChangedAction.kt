package kr.mellevo.lib.view.design.widget

import app.view.border.BorderHelper

@Suppress("LeakingThis")
internal object DrawableStateChangedAction : (BorderHelper) -> Unit {
    /**
     * Passed to suspectNull from drawableStateChanged, after super.drawableStateChanged has
     * already run.
     */
    override fun invoke(p1: BorderHelper): Unit = p1.afterSuperDrawableStateChanged()
}
