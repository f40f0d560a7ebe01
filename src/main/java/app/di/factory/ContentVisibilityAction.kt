package app.di.factory

import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ContentVisibilityAction(val activity: DatePickerActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        setVisible(activity.binding.daysLayout, visible)
        setVisible(activity.binding.button, visible)
        // The loading view is shown exactly when the content is hidden.
        setVisible(activity.binding.loading, !visible)
        setVisible(activity.binding.calendarRecyclerView, visible)

        // Nested scrolling is turned off while the content is hidden.
        activity.binding.scrollView.isNestedScrollingEnabled = visible

        // The offset listener is attached while the content shows and removed when it hides.
        if (visible) {
            activity.binding.appBarLayout.addOnOffsetChangedListener(activity.offsetChangedListener)
        } else {
            activity.binding.appBarLayout.removeOnOffsetChangedListener(activity.offsetChangedListener)
        }
    }
}
