/*
 * Turns a reservations result and an urgent-notice result into the ordered rows of the request
 * list. An enabled notice row comes before the reservation rows, then a divider, then a load-more
 * row when another page exists. For example, three reservation views, an ENABLE notice and a
 * non-blank next token give: notice, three reservations, divider, load more.
 */
package app.request.inject

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder.DividerItem
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder.ErrorItem
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder.LoadMore
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder.Notice
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder.Reservation
import kr.mellevo.protocol.pairing.GetOwnerUrgentNoticeResult
import kr.mellevo.protocol.pairing.GetReservationsResult
import kr.mellevo.protocol.pairing.ReservationTopNoticeState

object ItemListMapper : Function<Pair<GetReservationsResult, GetOwnerUrgentNoticeResult>, List<ItemHolder>> {

    override fun apply(it: Pair<GetReservationsResult, GetOwnerUrgentNoticeResult>): List<ItemHolder> {
        val (response, urgent) = it
        // A notice row needs both the ENABLE state and a non-null reservationTopNotice; otherwise
        // null stands in and is filtered out below.
        val notice = urgent.takeIf { it.state == ReservationTopNoticeState.ENABLE }
                ?.reservationTopNotice?.let(::Notice)

        val list = response.ownerReservations?.reservationViews?.map(::Reservation)

        // an empty result yields a single null entry, which filterNotNull drops again
        val reservationOrDefault = (list ?: emptyList()).ifEmpty { listOf(null) }

        // A missing or blank next token yields no LoadMore row, so the list ends at the divider.
        val loadMore = response.nextToken?.takeIf { it.value.isNotBlank() }
                ?.let(::LoadMore)

        return (listOf(ErrorItem, notice) + reservationOrDefault + DividerItem + loadMore).filterNotNull()
    }
}
