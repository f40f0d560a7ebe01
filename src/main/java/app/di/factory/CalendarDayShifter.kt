package app.di.factory

import app.timeformat.TimeUtils
import java.util.Calendar

class CalendarDayShifter(val calendar: Calendar) : (Int) -> Calendar {
    /**
     * Only the millis are read, so the held calendar stays unchanged. nth = -1 gives the previous
     * day.
     */
    override fun invoke(nth: Int): Calendar =
        TimeUtils.toCalendar(calendar.timeInMillis).apply { add(Calendar.DAY_OF_MONTH, nth) }
}
