/*
 * Bundles an enable flag, a time, a reservation id and car name, and a type for Moshi JSON.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InductionInformation(
    val enable: Boolean,
    val inducibleTime: Long,
    val inducibleReservationId: String,
    val inducibleReservationCarName: String,
    val inductionType: CheckInOutNotification.Type
)
