/*
 * Builds a Day cell for a calendar date. It asks the view model whether the date lies in the
 * allowed range and in each list of intervals. The lists are fixed when the mapper is constructed.
 */
package app.di.factory

import app.di.factory.CalendarItem.Day
import app.errors.isToday
import java.util.Calendar
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel
import kr.mellevo.protocol.Interval

class CalendarToDayMapper(
    private val viewModel: DatePickerViewModel,
    private val interval: Interval,
    private val blockedIntervals: List<Interval>,
    private val guestReservedDays: List<Interval>,
    private val ownerReservedDays: List<Interval>
) : (Calendar) -> Day {
    override fun invoke(it: Calendar): Day {
        // A day is enabled only when it is inside interval and outside every blocked interval. The
        // two reservation flags are tested independently of enabled, so a disabled day can still
        // show as reserved. isSelected stays false.
        return Day(midnight = it.timeInMillis,
            isToday = it.isToday,
            isEnabled = !viewModel.isOutOfRange(it, interval) && !viewModel.included(it, blockedIntervals),
            isGuestReserved = viewModel.included(it, guestReservedDays),
            isOwnerReserved = viewModel.included(it, ownerReservedDays))
    }
}
