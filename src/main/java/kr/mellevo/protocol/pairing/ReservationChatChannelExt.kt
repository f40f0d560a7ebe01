/*
 * Builds display strings and flags from a ReservationChatChannel, falling back to an empty string
 * or a localized placeholder when a nested value is null. Dates go through Seoul-zone formatters
 * built once and shared by all getters.
 */
package kr.mellevo.protocol.pairing

import kr.mellevo.pairing.owner.R.string as AppStrings
import app.devtools.App
import app.errors.SeoulDateFormat
import app.errors.emptyString
import app.errors.isToday
import app.errors.isYesterday
import app.timeformat.toCalendar

private val TIME_FORMAT = SeoulDateFormat("a h:mm")

private val DATE_FORMAT = SeoulDateFormat("M/d (E) HH:mm")

private val SIMPLE_DATE_FORMAT = SeoulDateFormat("M월 d일")

val ReservationChatChannel.carName: String
    get() {
        return reservation?.car?.name ?: emptyString()
    }

val ReservationChatChannel.carNumber: String
    get() {
        return reservation?.car?.carNumber ?: emptyString()
    }

val ReservationChatChannel.guestName: String
    get() {
        return reservation?.guest?.name ?: App.context.getString(AppStrings.aos_only_string_no_guest_name)
    }

val ReservationChatChannel.ownerName: String
    get() {
        return reservation?.owner?.name ?: App.context.getString(AppStrings.aos_only_string_no_owner_name)
    }

val ReservationChatChannel.updateTime: String
    get() {
        // Returns empty when there is no channel or no message, so no time is shown.
        val message = channel?.message ?: return emptyString()
        val updatedAt = message.createdAt
        val calendar = updatedAt.toCalendar()

        // Branches are checked in order: today gives a 12-hour clock time, yesterday gives a
        // localized word, and any other date shows only month and day.
        return when {
            calendar.isToday -> {
                TIME_FORMAT.format(updatedAt)
            }
            calendar.isYesterday -> {
                App.context.getString(AppStrings.yesterday)
            }
            else -> {
                SIMPLE_DATE_FORMAT.format(updatedAt)
            }
        }
    }

/**
 * A channel without a message still counts as active.
 */
val ReservationChatChannel.isActiveChannel: Boolean
    get() = channel != null

val ReservationChatChannel.rentalDuration: String
    get() {
        val interval = reservation?.interval ?: return emptyString()

        // Both ends use 24-hour time and are joined by " - ".
        return "${DATE_FORMAT.format(interval.startAt)} - ${DATE_FORMAT.format(interval.endAt)}"
    }

val ReservationChatChannel.recentMessage: String
    get() {
        return channel?.message?.message ?: emptyString()
    }

val ReservationChatChannel.isShownState: Boolean
    get() {
        // A null reservation yields a null state, which matches none of the hidden states, so it
        // counts as shown.
        return reservation?.state != Reservation.State.PENDING
            && reservation?.state != Reservation.State.CANCELED
            && reservation?.state != Reservation.State.UNKNOWN_STATE
    }
