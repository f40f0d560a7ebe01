/*
 * Formats and compares millisecond timestamps and durations for display, using SeoulDateFormat
 * patterns and calendars from SeoulCalendarFactory. rem, floor and ceil round a millisecond count
 * to a TimeUnit, and getRemainingDateString relies on them before splitting the rounded span into
 * day, hour, minute and second parts through toUnitString. The date and time string functions use
 * toCalendar to check whether a value is today or tomorrow, pick a pattern from that, then format.
 * The clock helpers keep wall-clock millis apart from elapsed-realtime millis, so each
 * isFuture/isPast pair must be given a value from its matching clock.
 */
package app.timeformat

import android.os.SystemClock
import app.errors.SeoulCalendarFactory
import app.errors.SeoulDateFormat
import app.errors.emptyString
import app.errors.isToday
import app.errors.isTomorrow
import app.errors.setEndOfDay
import app.errors.setStartOfDay
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Treats value as milliseconds: rem(90_000, MINUTES) is 30_000. Units finer than milliseconds have
 * toMillis(1) == 0, so the modulo throws ArithmeticException. A negative value gives a negative
 * remainder.
 */
fun rem(
  value: Long,
  timeUnit: TimeUnit
) = value % timeUnit.toMillis(1)

/**
 * floor(90_000, MINUTES) is 60_000. For negative input, subtracting the negative remainder moves
 * the result toward zero, so -90_000 becomes -60_000.
 */
fun floor(
  value: Long,
  timeUnit: TimeUnit
) = value.minus(rem(value, timeUnit))

/**
 * Adds one unit minus a millisecond and then floors, so exact multiples stay put. ceil(60_000,
 * MINUTES) is 60_000, while ceil(90_000, MINUTES) floors 149_999 to 120_000.
 */
fun ceil(
  value: Long,
  timeUnit: TimeUnit
) = floor(value + timeUnit.toMillis(1) - 1, timeUnit)

/**
 * Moves the value's calendar to setEndOfDay and returns that instant in millis.
 */
fun getEndTimeOfDay(value: Long): Long {
  return value.toCalendar()
      .apply {
        setEndOfDay()
      }
      .timeInMillis
}

fun getStartTimeOfDay(value: Long): Long {
  return value.toCalendar()
      .apply {
        setStartOfDay()
      }
      .timeInMillis
}

/**
 * Gives total whole minutes with no split into hours. For example, 5_400_000 ms becomes "90분".
 */
fun toMinuteString(value: Long): String {
  return buildString {
    append(TimeUnit.MILLISECONDS.toMinutes(value))
    append("분")
  }
}

// Remaining time from this moment until [end], rounded to [minimumTimeUnit] and split into day/hour/minute/second parts
fun Long.getRemainingDateString(
  end: Long,
  minimumTimeUnit: TimeUnit = TimeUnit.MINUTES,
  roundDown: Boolean = false,
  useEmptyText: Boolean = false
) = (end - this).coerceAtLeast(0)
    .let { milliseconds ->
      (if (roundDown) floor(milliseconds, minimumTimeUnit) else ceil(milliseconds, minimumTimeUnit))
          .takeIf { it != 0L }
          ?.let { rounded ->
            listOfNotNull(
                TimeUnit.MILLISECONDS.toDays(rounded)
                    .let { if (it > 0) TimeUnit.DAYS.toUnitString(it) else null },
                TimeUnit.MILLISECONDS.toHours(rem(rounded, TimeUnit.DAYS))
                    .let { if (it > 0) TimeUnit.HOURS.toUnitString(it) else null },
                TimeUnit.MILLISECONDS.toMinutes(rem(rounded, TimeUnit.HOURS))
                    .let { if (it > 0) TimeUnit.MINUTES.toUnitString(it) else null },
                TimeUnit.MILLISECONDS.toSeconds(rem(rounded, TimeUnit.MINUTES))
                    .let { if (it > 0) TimeUnit.SECONDS.toUnitString(it) else null }
            )
                .joinToString(separator = " ")
          }
          ?: (if (useEmptyText) emptyString() else minimumTimeUnit.toUnitString(0))
    }

/**
 * Uses only the time for instants that toCalendar reports as today. Any other instant gets the 내일
 * prefix.
 */
fun toDurationFormattingTime(value: Long): String {
  return SeoulDateFormat((if (value.toCalendar()
          .isToday) "HH:mm" else "내일 HH:mm"))
      .format(Date(value))
}

fun Long.toDateString(
  relative: Boolean = true,
  withWeekday: Boolean = false
): String {
  val calendar = toCalendar()
  // Today is tested before tomorrow. The weekday pattern is used only when relative is false, so a
  // relative date that is neither today nor tomorrow falls to plain "M/d".
  val pattern = when {
    relative && calendar.isToday -> "오늘"
    relative && calendar.isTomorrow -> "내일"
    withWeekday && !relative -> "M/d (E)"
    else -> "M/d"
  }
  return SeoulDateFormat(pattern).format(Date(this))
}

fun Long.toDateTimeString(
  relative: Boolean = true
): String {
  val calendar = toCalendar()
  val pattern = when {
    relative && calendar.isToday -> "오늘 HH:mm"
    relative && calendar.isTomorrow -> "내일 HH:mm"
    else -> "M/d (E) HH:mm"
  }
  return SeoulDateFormat(pattern).format(Date(this))
}

/**
 * Two instants match when their formatted year, month, day, hour and minute strings are equal,
 * which means they share the same minute.
 */
fun isSameDateTime(
  l: Long,
  r: Long
) = SeoulDateFormat("yyyyMMddHH:mm").let {
  it.format(l) == it.format(r)
}

/**
 * Equal yyyyMMdd strings mean the two instants fall on the same calendar day of the formatter.
 */
fun isSameDay(
  l: Long,
  r: Long
) = SeoulDateFormat("yyyyMMdd").let {
  it.format(l) == it.format(r)
}

fun Long.toDateDayString(
  relative: Boolean = true
): String {
  val calendar = toCalendar()
  val pattern = when {
    relative && calendar.isToday -> "오늘 (E)"
    relative && calendar.isTomorrow -> "내일 (E)"
    else -> "M/d (E)"
  }
  return SeoulDateFormat(pattern).format(Date(this))
}

/**
 * With relative set, the pattern gives an AM/PM marker and a 12-hour hour with no minutes.
 * Otherwise it gives 24-hour HH:mm.
 */
fun Long.toTimeString(
  relative: Boolean = false
): String = SeoulDateFormat(if (relative) "a hh시" else "HH:mm").format(Date(this))

fun toDateTimeStringSkipToday(value: Long): String {
  val pattern = if (value.toCalendar()
          .isToday) "HH:mm"
  else "M/d (E) HH:mm"
  return SeoulDateFormat(pattern).format(Date(value))
}

fun toFullDateTimeString(value: Long): String {
  val pattern = "yyyy/MM/dd"
  return SeoulDateFormat(pattern).format(Date(value))
}

/**
 * Each date check and start/end-of-day helper goes through here, setting the factory's calendar to
 * this instant.
 */
fun Long.toCalendar(): Calendar {
  return SeoulCalendarFactory.instance.apply { timeInMillis = this@toCalendar }
}

fun Long.Companion.currentMillis(): Long = System.currentTimeMillis()

fun Long.Companion.elapsedMillis(): Long = SystemClock.elapsedRealtime()

/**
 * The receiver must come from elapsedMillis, because it is compared with the boot-based clock.
 */
fun Long.isFutureElapse(): Boolean = Long.elapsedMillis() < this

fun Long.isPastElapse(): Boolean = this < Long.elapsedMillis()

/**
 * The receiver must be wall-clock millis. A value equal to the current time is neither future nor
 * past.
 */
fun Long.isFutureMillis(): Boolean = Long.currentMillis() < this

fun Long.isPastMillis(): Boolean = this < Long.currentMillis()
