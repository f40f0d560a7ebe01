/*
 * Produces a Calendar moved by a given number of days from a fixed base calendar.
 */
package app.di.factory

import app.timeformat.toCalendar
import java.util.Calendar

class CalendarShifterFunction(val calendar: Calendar) : (Int) -> Calendar {
    override fun invoke(days: Int): Calendar {
        // A negative count moves backward. For example, -3 gives the date three days earlier, with
        // month and year rollover handled by Calendar.add.
        return calendar.timeInMillis.toCalendar().apply { add(Calendar.DATE, days)
        }
    }
}
