/*
 * Switches the date picker between content and loading. The day header, button and calendar list
 * follow visible, and the loading view shows the opposite.
 */
package app.di.factory

import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ContentVisibilityAction(val activity: DatePickerActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.daysLayout.setVisible(visible)
        activity.binding.button.setVisible(visible)
        activity.binding.loading.setVisible(!visible)
        activity.binding.calendarRecyclerView.setVisible(visible)

        activity.binding.scrollView.isNestedScrollingEnabled = visible

        // The app-bar offset listener is attached only while content shows, keeping it in step
        // with nested scrolling.
        if (visible) {
            activity.binding.appBarLayout.addOnOffsetChangedListener(activity.offsetChangedListener)
        } else {
            activity.binding.appBarLayout.removeOnOffsetChangedListener(activity.offsetChangedListener)
        }
    }
}
