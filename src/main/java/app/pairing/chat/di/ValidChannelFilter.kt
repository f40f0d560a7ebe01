package app.pairing.chat.di

import io.reactivex.functions.Predicate
import kr.mellevo.protocol.pairing.ReservationChatChannel

class ValidChannelFilter(private val channel: ReservationChatChannel) : Predicate<Unit> {
    override fun test(it: Unit): Boolean {
        return channel.channel?.channelId != null && channel.reservation?.guest != null && channel.reservation?.owner != null
    }
}
