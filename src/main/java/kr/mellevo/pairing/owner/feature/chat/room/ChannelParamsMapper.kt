/*
 * Wraps a reservation id string into chat channel request params, as an Rx Function for map
 * operators.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Function
import kr.mellevo.protocol.pairing.GetReservationChatChannelParams

// map function 매핑 룰.
internal object ChannelParamsMapper : Function<String, GetReservationChatChannelParams> {
    override fun apply(it: String) = GetReservationChatChannelParams(reservationId = it)
}
