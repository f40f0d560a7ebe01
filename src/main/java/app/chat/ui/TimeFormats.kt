/*
 * Formats millisecond values for display, either as localized day/hour/minute duration text or as
 * schedule timestamps.
 */
package app.chat.ui

import android.content.Context
import app.errors.SeoulDateFormat
import app.errors.emptyString
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.mellevo.pairing.owner.R

private val scheduleFormat = SeoulDateFormat("M/d (E) HH:mm")

fun Long.toDurationTime(context: Context?): String {
    // Without a context the unit strings cannot be loaded, so an empty string is returned.
    context ?: return emptyString()

    // The value is split into whole units and seconds are dropped; for example, 90,061,000 ms
    // gives 1 day, remainder 3,661,000 ms gives 1 hour, and remainder 61,000 ms gives 1 minute.
    val days = TimeUnit.MILLISECONDS.toDays(this)
    val remainDays = this - TimeUnit.DAYS.toMillis(days)
    val hours = TimeUnit.MILLISECONDS.toHours(remainDays)
    val remainHours = remainDays - TimeUnit.HOURS.toMillis(hours)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainHours)

    return buildString {
        val hasDay = if (days > 0) {
            append(days).append(context.getString(R.string.reservation_time_gap_day))
            true
        } else {
            false
        }

        val hasHour = if (hours > 0) {
            if (hasDay) append(" ")
            append(hours).append(context.getString(R.string.reservation_time_gap_hour))
            true
        } else {
            // A day already written counts as a preceding part, so the minutes still get a
            // separating space when the hours are zero.
            hasDay
        }

        if (minutes > 0) {
            if (hasHour) append(" ")
            append(minutes).append(context.getString(R.string.reservation_time_gap_minute))
        }

        // Durations under one minute, as well as zero or negative values, produce nothing above,
        // so "0" minutes is shown instead.
        if (isBlank()) {
            append(0).append(context.getString(R.string.reservation_time_gap_minute))
        }
    }
}

fun Long.toScheduleFormat(): String {
    return scheduleFormat.format(Date(this))
}
