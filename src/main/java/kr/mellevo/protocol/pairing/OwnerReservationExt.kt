/*
 * Extension properties that turn reservations into what the owner's reservation list shows: the
 * guest name, date-range and request-date text, the point amount, colour resources and enabled or
 * visibility flags. Most of them depend on the reservation's progress state, and the two date
 * formats below are shared by the text properties.
 */
package kr.mellevo.protocol.pairing

import app.devtools.App
import app.errors.SeoulDateFormat
import app.errors.emptyString
import app.errors.strikeThrough
import app.timeformat.toWon
import kr.mellevo.pairing.owner.R
import kr.mellevo.protocol.pairing.ReservationView.Progress.CANCELED
import kr.mellevo.protocol.pairing.ReservationView.Progress.CHANGE_REQUESTED
import kr.mellevo.protocol.pairing.ReservationView.Progress.REJECTED
import kr.mellevo.protocol.pairing.ReservationView.Progress.REQUESTED
import kr.mellevo.protocol.pairing.ReservationView.Progress.UNKNOWN_PROGRESS

/**
 * If there is no guest, or the guest has no name, this returns a fixed string resource instead.
 */
val Reservation.guestName: String
    get() = guest?.name ?: App.context.getString(R.string.aos_only_string_no_guest_name)

/**
 * Pending states (requested or change requested) get the darker grey background; every other state
 * gets the lighter one.
 */
val OwnerReservationView.progressStateBackgroundColor: Int get() = when (progress) {
    REQUESTED, CHANGE_REQUESTED -> R.color.grey060
    else -> R.color.grey030
}

val OwnerReservationView.progressStateTextColor: Int get() = when (progress) {
    REQUESTED, CHANGE_REQUESTED -> R.color.white
    else -> R.color.grey050
}

/**
 * This gives an empty string when there is no interval, so the view never shows a half-filled
 * range.
 */
val Reservation.rentalDuration: String
    get() {
        return interval?.let {
            DATE_FORMAT.format(it.startAt) + " - " + DATE_FORMAT.format(it.endAt)
        } ?: emptyString()
    }

val Reservation.requestDateFormatted: String
    get() = App.context.getString(
        R.string.pairing_request_list_requested_time,
        SIMPLE_DATE_FORMAT.format(createdAt)
    )

/**
 * A missing point log passes a null amount to toWon; for canceled or rejected reservations the
 * price is shown struck through.
 */
val OwnerReservationView.sharingPoint: CharSequence
    get() = App.context
        .getString(R.string.pairing_common_price, ownerPointLog?.totalAmount.toWon())
        .let { price ->
            when (progress) {
                CANCELED, REJECTED -> price.strikeThrough()
                else -> price
            }
        }

/**
 * Canceled, rejected and unknown-progress items are disabled, while the remaining-time flag below
 * is only true for the two pending states.
 */
val OwnerReservationView.isEnabled: Boolean get() = progress !in arrayOf(CANCELED, UNKNOWN_PROGRESS, REJECTED)

val OwnerReservationView.isRemainingTimeVisible: Boolean get() = progress in arrayOf(REQUESTED, CHANGE_REQUESTED)

private val DATE_FORMAT = SeoulDateFormat("M/d (E) HH:mm")

private val SIMPLE_DATE_FORMAT = SeoulDateFormat("yyyy년 M월 d일")
