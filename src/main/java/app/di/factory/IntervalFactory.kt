/*
 * Creates a one-day Interval starting at a given midnight.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel
import kr.mellevo.protocol.Interval

class IntervalFactory(private val viewModel: DatePickerViewModel) : (Long) -> Interval {
    override fun invoke(midnight: Long): Interval {
        // The end is the view model's start time of the following day, so the interval covers
        // exactly that day.
        return Interval(midnight, viewModel.getStartTimeOfNextDay(midnight))
    }
}
