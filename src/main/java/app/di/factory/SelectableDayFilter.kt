/*
 * Gates Unit events on whether a fixed day can be selected.
 */
package app.di.factory

import app.di.factory.CalendarItem.Day
import io.reactivex.functions.Predicate

class SelectableDayFilter(private val day: Day) : Predicate<Unit> {
    /**
     * The Unit value is ignored. The result depends only on the captured day, tested again on each
     * event.
     */
    override fun test(it: Unit): Boolean = day.isSelectableDay()
}
