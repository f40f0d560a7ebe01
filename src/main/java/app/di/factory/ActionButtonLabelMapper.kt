/*
 * Turns an enabled flag into a pair of that flag and the matching action-button label. The pair
 * has the shape that ActionButtonUpdater applies to the button.
 */
package app.di.factory

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ActionButtonLabelMapper(private val activity: DatePickerActivity) : Function<Boolean, Pair<Boolean, String>> {
    /**
     * The flag is passed through unchanged. For example, true yields (true, the active label) and
     * false yields (false, the inactive label).
     */
    override fun apply(it: Boolean): Pair<Boolean, String> = Pair(it, activity.context.getString(if (it) R.string.pairing_calendar_actionbutton_active else R.string.pairing_calendar_actionbutton_inactive))
}
