/*
 * A singleton function that runs a BorderHelper's afterSuperDrawableStateChanged hook;
 * drawableStateChanged passes it to suspectNull.
 */
package kr.mellevo.lib.view.design.widget

import app.view.border.BorderHelper

@Suppress("LeakingThis")
internal object DrawableStateChangedAction : (BorderHelper) -> Unit {
    override fun invoke(borderHelper: BorderHelper): Unit = borderHelper.afterSuperDrawableStateChanged()
}
