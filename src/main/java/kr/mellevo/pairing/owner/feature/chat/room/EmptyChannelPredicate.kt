/*
 * Rx filter predicate that passes an Optional channel only when it holds no value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

// optional filter 로직.
internal object EmptyChannelPredicate : Predicate<Optional<ReservationChatChannel>> {
    override fun test(it: Optional<ReservationChatChannel>) = it.isEmpty
}
