/*
 * Builds the owner reservation web URL from the reservation id each time a click emits Unit.
 */
package app.request.inject

import app.webview.ui.WebUrls
import io.reactivex.functions.Function
import kr.mellevo.protocol.pairing.OwnerReservationView

class ReservationUrlMapper(val reservationView: OwnerReservationView) : Function<Unit, String> {

    override fun apply(it: Unit): String {
        return WebUrls.toOwnerReservationUrl(reservationView.reservation?.id ?: "")
    }
}
