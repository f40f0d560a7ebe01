/*
 * Maps a Unit event to a copy of a fixed day.
 */
package app.di.factory

import app.di.factory.CalendarItem.Day
import io.reactivex.functions.Function

class DeselectAllMapper<T, R>(private val day: Day) : Function<Unit, Day> {
    /**
     * Each event yields a fresh copy equal to the captured day.
     */
    override fun apply(it: Unit): Day = day.copy()
}
