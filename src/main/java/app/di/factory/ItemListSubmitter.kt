/*
 * Hands a list of calendar cells to the activity's adapter.
 */
package app.di.factory

import kr.mellevo.pairing.owner.feature.date.DatePickerActivity

class ItemListSubmitter(val activity: DatePickerActivity) : (List<CalendarItem>) -> Unit {
    override fun invoke(items: List<CalendarItem>) {
        // The whole list is passed on each call.
        activity.adapter.submitList(items)
    }
}
