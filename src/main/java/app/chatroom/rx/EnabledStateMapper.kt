/*
 * Maps an Optional holding a ReservationChatChannel to an Optional of that channel's enabled
 * value, cast unchecked to R.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

class EnabledStateMapper<T : Any, R : Any> : Function<Optional<T>, Optional<R>> {

    @SuppressWarnings("unchecked")
    override fun apply(it: Optional<T>): Optional<R> = it.map { (it as ReservationChatChannel).channel?.enabled as R }
}
