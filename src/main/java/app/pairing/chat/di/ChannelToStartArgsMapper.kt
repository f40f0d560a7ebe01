package app.pairing.chat.di

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.protocol.pairing.ReservationChatChannel

class ChannelToStartArgsMapper(private val channel: ReservationChatChannel) : Function<Unit, ChatRoomActivity.StartArgs> {
    override fun apply(it: Unit): ChatRoomActivity.StartArgs {
        return ChatRoomActivity.StartArgs(channel.channel?.channelId!!, channel)
    }
}
