/*
 * Loads one page of reservations together with the urgent notice and emits both as a pair for
 * ItemListMapper. The state list from ReservationStateFilter limits which reservations are
 * requested. Singles.zip emits only after both calls succeed, and fails if either fails, which
 * leads to the error row path.
 */
package app.request.inject

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import kr.mellevo.pairing.owner.feature.request.RequestViewModel
import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeResult
import kr.mellevo.protocol.pairing.GetReservationsParams
import kr.mellevo.protocol.pairing.GetReservationsResult
import kr.mellevo.protocol.pairing.Reservation
import kr.mellevo.protocol.Int32Value

class ReservationFetcher(val viewModel: RequestViewModel) : Function<List<Reservation.State>, SingleSource<out Pair<GetReservationsResult, GetOwnerUrgentNoticeResult>>> {

    override fun apply(states: List<Reservation.State>): SingleSource<out Pair<GetReservationsResult, GetOwnerUrgentNoticeResult>> {
        // The page size of 20 is fixed; later pages come through the next token that
        // ItemListMapper turns into a LoadMore row.
        val getReservation = viewModel.reservationController.getReservations(GetReservationsParams(Int32Value(20), states = states))
        val getNotice = viewModel.reservationController.getUrgentNotice()
        return Singles.zip(getReservation, getNotice)
    }
}
