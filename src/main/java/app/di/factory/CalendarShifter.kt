/*
 * Produces a Calendar moved by a given number of days from a fixed base calendar.
 */
package app.di.factory

import app.timeformat.toCalendar
import java.util.Calendar

class CalendarShifter(val calendar: Calendar) : (Int) -> Calendar {
    override fun invoke(days: Int): Calendar {
        // The result is built from the base's millisecond time through toCalendar. Calendar.add
        // then rolls months and years, so January 31 plus 1 gives February 1.
        return calendar.timeInMillis.toCalendar().apply { add(Calendar.DATE, days)
        }
    }
}
