/*
 * Applies a flag and label pair to the date picker's action button.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ActionButtonUpdater(private val activity: DatePickerActivity) : (Pair<Boolean, String>) -> Unit {
    override fun invoke(pair: Pair<Boolean, String>) {
        // The button is enabled or disabled, and its text is replaced, on every call.
        activity.binding.button.apply {
            isEnabled = pair.first
            text = pair.second
        }
    }
}
