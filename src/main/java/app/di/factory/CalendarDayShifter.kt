/*
 * Builds a new Calendar from the held calendar's millis and shifts it by nth days. Zero keeps the
 * same instant and a negative value moves back.
 */
package app.di.factory

import app.timeformat.toCalendar
import java.util.Calendar

class CalendarDayShifter(val calendar: Calendar) : (Int) -> Calendar {
    override fun invoke(nth: Int): Calendar =
        calendar.timeInMillis.toCalendar().apply { add(Calendar.DAY_OF_MONTH, nth) }
}
