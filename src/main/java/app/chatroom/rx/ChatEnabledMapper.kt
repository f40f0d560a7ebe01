/*
 * Maps an optional reservation chat channel to whether its channel is enabled, giving false when
 * the Optional is empty, the channel is null or enabled is null.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ReservationChatChannel

object ChatEnabledMapper : Function<Optional<ReservationChatChannel>, Boolean> {

    object ChannelEnabledGetter : (ReservationChatChannel) -> Boolean? {
        override fun invoke(it: ReservationChatChannel): Boolean? = it.channel?.enabled
    }

    override fun apply(channel: Optional<ReservationChatChannel>): Boolean = Optional(channel.getOrNull()?.let(ChannelEnabledGetter)).getOrElse(false)
}
