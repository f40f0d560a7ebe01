/*
 * Maps a current-time tick to the remaining-time label text for one reservation, or to none when
 * the reservation hides remaining time. The remaining time until activeChange.expiresAt is
 * formatted in minutes and placed into the list's time string. When visible but with no active
 * change or expiry, null is wrapped.
 */
package app.request.inject

import app.timeformat.getRemainingDateString
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import kr.mellevo.protocol.pairing.OwnerReservationView
import kr.mellevo.protocol.pairing.isRemainingTimeVisible
import java.util.concurrent.TimeUnit

class RemainingTimeMapper(
        val host: RequestFragment.ReservationViewHolder,
        val reservationView: OwnerReservationView) : Function<Long, Optional<String>> {

    override fun apply(now: Long): Optional<String> = if (reservationView.isRemainingTimeVisible) {
        Optional(reservationView.activeChange?.expiresAt?.let {
            host.context.getString(R.string.pairing_request_list_time, now.getRemainingDateString(it.value, TimeUnit.MINUTES))
        })
    } else {
        Optional.none()
    }
}
