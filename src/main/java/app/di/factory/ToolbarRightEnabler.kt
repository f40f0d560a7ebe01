/*
 * Enables or disables the toolbar's right-hand text from a boolean.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ToolbarRightEnabler(private val activity: DatePickerActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The flag is passed straight through, so true enables the text and false disables it.
        activity.binding.toolbar.setRightTextEnabled(enabled)
    }
}
