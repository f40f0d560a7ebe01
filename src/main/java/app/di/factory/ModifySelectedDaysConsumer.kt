/*
 * Forwards a tapped day from a day cell's view holder to the date picker view model.
 */
package app.di.factory

import app.di.factory.CalendarItem.Day
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ModifySelectedDaysConsumer(private val host: DatePickerActivity.DayViewHolder) : (Day) -> Unit {
    override fun invoke(day: Day) {
        // The holder reaches the view model through its activity, so that activity must already
        // hold the view model.
        host.activity.viewModel.modifySelectedDays(day)
    }
}
