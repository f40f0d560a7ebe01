/*
 * Maps an Optional ReservationChatChannel to an Optional of its reservation id. Content of any
 * other type fails the cast with ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

class ReservationIdMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

    @SuppressWarnings("unchecked")
    override fun apply(it: Optional<T>): Optional<R> = it.map { (it as ReservationChatChannel).reservation?.id as R }
}
