/*
 * Checked gives every reservation state except CANCELED. Unchecked gives all states, cancelled
 * ones included.
 */
package app.request.inject

import io.reactivex.functions.Function
import kr.mellevo.protocol.pairing.Reservation

object ReservationStateFilter : Function<Boolean, List<Reservation.State>> {

    override fun apply(checked: Boolean): List<Reservation.State> {
        return Reservation.State.values().asList().filter { !(checked && it == Reservation.State.CANCELED) }
    }
}
