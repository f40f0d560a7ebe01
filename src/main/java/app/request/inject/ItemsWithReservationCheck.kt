/*
 * Pairs the rows with an empty flag that is true when no Reservation row exists. For example,
 * notice plus divider gives true.
 */
package app.request.inject

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.request.RequestViewModel.ItemHolder

object ItemsWithReservationCheck : Function<List<ItemHolder>, Pair<List<ItemHolder>, Boolean>> {

    override fun apply(it: List<ItemHolder>): Pair<List<ItemHolder>, Boolean> {
        return Pair(it, it.none { it is ItemHolder.Reservation })
    }
}
