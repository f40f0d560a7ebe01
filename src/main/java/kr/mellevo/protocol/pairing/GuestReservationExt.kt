/*
 * Display helpers that turn reservation data into a printable rental period, and a guest
 * reservation's progress into color resources and visibility flags.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R.color as Colors
import app.errors.SeoulDateFormat
import app.errors.emptyString
import kr.mellevo.protocol.pairing.ReservationView.Progress.CANCELED
import kr.mellevo.protocol.pairing.ReservationView.Progress.DRIVING
import kr.mellevo.protocol.pairing.ReservationView.Progress.REJECTED
import kr.mellevo.protocol.pairing.ReservationView.Progress.RETURN_DELAYED
import kr.mellevo.protocol.pairing.ReservationView.Progress.UNKNOWN_PROGRESS

/**
 * One shared formatter for every rental period; the pattern prints month/day, weekday and 24-hour
 * time.
 */
private val DATE_FORMAT = SeoulDateFormat("M/d (E) HH:mm")

fun Reservation.getRentalDuration(): String {
    return interval?.run {
        DATE_FORMAT.format(startAt) + " - " + DATE_FORMAT.format(endAt)
    } ?: emptyString()
}

/**
 * Returns a color resource id, not a resolved color; only DRIVING and RETURN_DELAYED get grey060.
 */
fun GuestReservationView.getStateBackgroundColor(): Int {
    return when (progress) {
        DRIVING, RETURN_DELAYED -> Colors.grey060
        else -> Colors.grey030
    }
}

fun GuestReservationView.getStateTextColor(): Int {
    return when (progress) {
        DRIVING, RETURN_DELAYED -> Colors.white
        else -> Colors.grey050
    }
}

val GuestReservationView.isRemainingTimeVisible: Boolean
    get() = progress == DRIVING || progress == RETURN_DELAYED

/**
 * Only CANCELED, UNKNOWN_PROGRESS and REJECTED disable a reservation; any other progress leaves it
 * enabled.
 */
val GuestReservationView.isEnabled: Boolean
    get() = progress != CANCELED && progress != UNKNOWN_PROGRESS && progress != REJECTED
