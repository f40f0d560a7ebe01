package app.di.factory

import app.timeformat.TimeUtils
import java.util.Calendar

class CalendarShifter(val calendar: Calendar) : (Int) -> Calendar {
    override fun invoke(days: Int): Calendar {
        // Negative days move backward; add rolls over month and year boundaries as needed.
        return TimeUtils.toCalendar(calendar.timeInMillis).apply { add(Calendar.DATE, days)
        }
    }
}
