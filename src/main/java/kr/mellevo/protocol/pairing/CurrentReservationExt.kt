/*
 * Converts a CurrentReservation into InductionInformation by pulling the notification flag, time
 * and type and the reservation id and car name out of its optional nested objects.
 */
package kr.mellevo.protocol.pairing

import app.errors.orElse

@Throws(InsufficientDataException::class)
fun CurrentReservation.toInductionInformation(): InductionInformation {
    val notifiable = checkInOutNotification?.enabled.orElse { false }
    val notifiedAt = checkInOutNotification?.enabledAt
    val reservationId = reservation?.id
    val carName = reservation?.car?.name
    val notifiableType = checkInOutNotification?.type
    // A missing time or type, a null or blank id or car name, or an UNKNOWN_TYPE aborts with
    // InsufficientDataException; the enabled flag is never a reason to throw.
    if (notifiedAt == null ||
        reservationId.isNullOrBlank() ||
        carName.isNullOrBlank() ||
        notifiableType == null || notifiableType == CheckInOutNotification.Type.UNKNOWN_TYPE
    ) {
        throw InsufficientDataException()
    }
    return InductionInformation(
        notifiable,
        notifiedAt,
        reservationId,
        carName,
        notifiableType
    )
}
