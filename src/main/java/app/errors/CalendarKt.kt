/*
 * Extension helpers on Calendar: some change the receiver in place (hour rounding, start or end of
 * day, a month's first or last day), while the month padding counts and the today, tomorrow and
 * yesterday checks work on a copy built from timeInMillis.
 */
package app.errors

import app.timeformat.currentMillis
import app.timeformat.toCalendar
import java.util.Calendar

/**
 * Rounds up to the next whole hour, so 10:00:00.001 becomes 11:00:00.000, while 10:00:00.000 is
 * left as it is.
 */
fun Calendar.ceilingToHours() {
    if (get(Calendar.MINUTE) > 0 || get(Calendar.SECOND) > 0 || get(Calendar.MILLISECOND) > 0) {
        this.add(Calendar.HOUR_OF_DAY, 1)
    }
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

inline val Calendar.nextMonthDayCount: Int
    get() {
        val c = timeInMillis.toCalendar()
        c.setMonthFirstDay(1)

        val nextDayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        val firstDayOfWeek = c.firstDayOfWeek
        // Counts the days from the next month's first day up to the next week start; with Sunday
        // (1) as week start and the first on a Wednesday (4), 7 - 4 + 1 = 4.
        return if (nextDayOfWeek > firstDayOfWeek) {
            7 - nextDayOfWeek + firstDayOfWeek
        } else {
            firstDayOfWeek - nextDayOfWeek
        }
    }

inline val Calendar.previousMonthDayCount: Int
    get() {
        val c = timeInMillis.toCalendar()
        c[Calendar.DAY_OF_MONTH] = 1
        val dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        val firstDayOfWeek = c.firstDayOfWeek
        // A negative gap wraps by 7, so with Monday (2) as week start and the first on a Sunday
        // (1), the result is 1 - 2 + 7 = 6 leading days.
        val previousDayOfMonthFirstWeek = if (dayOfWeek < firstDayOfWeek) 7 else 0
        return dayOfWeek - firstDayOfWeek + previousDayOfMonthFirstWeek
    }

/**
 * Only year and day of year are compared, so the hour and minute of either calendar do not matter.
 */
fun Calendar.isSameDay(calendar: Calendar): Boolean =
    get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
            get(Calendar.YEAR) == calendar.get(Calendar.YEAR)

inline val Calendar.isToday: Boolean
    get() = isSameDay(Long.currentMillis().toCalendar())

inline val Calendar.isTomorrow: Boolean
    get() {
        val time = Long.currentMillis().toCalendar()
        time.add(Calendar.DATE, 1)
        return isSameDay(time)
    }

inline val Calendar.isYesterday: Boolean
    get() {
        val time = Long.currentMillis().toCalendar()
        time.add(Calendar.DATE, -1)
        return isSameDay(time)
    }

fun Calendar.setEndOfDay() {
    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59
    this[Calendar.MILLISECOND] = 999
}

fun Calendar.setMonthFirstDay(monthAdd: Int) {
    add(Calendar.MONTH, monthAdd)
    this[Calendar.DATE] = 1
}

fun Calendar.setMonthLastDay(monthAdd: Int) {
    add(Calendar.MONTH, monthAdd)
    this[Calendar.DATE] = getActualMaximum(Calendar.DAY_OF_MONTH)
}

fun Calendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
