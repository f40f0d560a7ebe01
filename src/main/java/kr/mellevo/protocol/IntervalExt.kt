/*
 * Adds extension helpers on Interval for clamping, listing endpoints, length, calendar month span,
 * overlap tests and display text. The text helpers take each endpoint as epoch milliseconds, turn
 * it into a Calendar, and choose among four file-level formatters that every call shares.
 */
package kr.mellevo.protocol

import app.chat.ui.toDurationTime
import app.devtools.App
import app.errors.SeoulDateFormat
import app.errors.isToday
import app.errors.isTomorrow
import app.timeformat.toCalendar
import app.timeformat.toFullDateTimeString

import java.util.Calendar
import java.util.Date

const val MONTHS_IN_A_YEAR = 12

/**
 * Clamps each endpoint into range on its own, so an interval lying wholly outside the range
 * collapses to zero length at the nearer bound; range.startAt must not exceed range.endAt.
 */
fun Interval.coerceIn(range: Interval) = Interval(startAt.coerceIn(range.startAt, range.endAt), endAt.coerceIn(range.startAt, range.endAt))

fun Interval.flatten() = listOf(startAt, endAt)

val Interval.duration: Long get() = endAt - startAt

/**
 * Counts calendar months touched, both ends included and in either order; November to the next
 * February gives 1*12 + (1 - 10) + 1 = 4, since Calendar months are zero-based.
 */
val Interval.monthCount: Int
  get() {
    val minAt = minOf(startAt, endAt)
    val maxAt = maxOf(startAt, endAt)

    val minCal = minAt.toCalendar()
    val maxCal = maxAt.toCalendar()

    return (maxCal[Calendar.YEAR] - minCal[Calendar.YEAR]) * MONTHS_IN_A_YEAR + (maxCal[Calendar.MONTH] - minCal[Calendar.MONTH]) + 1
  }

/**
 * The comparisons are strict, so intervals that only touch at an endpoint do not intersect.
 */
fun Interval.isIntersect(interval: Interval) = endAt > interval.startAt && interval.endAt > startAt

private val scheduleFormat = SeoulDateFormat("M/d (E) H:mm")
private val todayFormat = SeoulDateFormat("오늘 H:mm")
private val tomorrowFormat = SeoulDateFormat("내일 H:mm")
private val dayFormat = SeoulDateFormat("H:mm")

fun Interval.toDateFormattedText(): String {
  val startDate = Date(startAt)
  val endDate = Date(endAt)
  val startCal = startDate.time.toCalendar()
  val endCal = endDate.time.toCalendar()

  val isStartMonth = startCal.get(Calendar.MONTH)
  val isEndMonth = endCal.get(Calendar.MONTH)
  val isStartDay = startCal.get(Calendar.DAY_OF_MONTH)
  val isEndDay = endCal.get(Calendar.DAY_OF_MONTH)
  val isStartToday = startCal.isToday
  val isEndToday = endCal.isToday
  val isStartTomorrow = startCal.isTomorrow
  val isEndTomorrow = endCal.isTomorrow

  // The start uses the today or tomorrow form when it applies, and otherwise the full date form.
  val date = scheduleFormat
    .takeIf { !isStartToday && !isStartTomorrow }
    ?.format(startDate)
    ?: todayFormat.takeIf { isStartToday }?.format(startDate)
    ?: tomorrowFormat.format(startDate)

  // An end on the same day as the start only shows its time
  val time = dayFormat
    .takeIf { isStartMonth == isEndMonth && isStartDay == isEndDay }
    ?.format(endDate)
    ?: scheduleFormat
      .takeIf { !isEndToday && !isEndTomorrow }
      ?.format(endDate)
    ?: todayFormat.takeIf { isEndToday }?.format(endDate)
    ?: tomorrowFormat.format(endDate)

  return "$date - $time"
}

fun Interval.toDurationTime(): String = (endAt - startAt).toDurationTime(App.context)

/**
 * Joins the full date-time strings of both endpoints with a tilde.
 */
fun Interval.toFullDateTimeString(): String = "${toFullDateTimeString(startAt)} ~ ${toFullDateTimeString(endAt)}"
