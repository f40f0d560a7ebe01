/*
 * Casts an untyped event to ChatRoomViewModel.SendFailedSignal for a map step; other types throw
 * ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object SendFailedSignalCaster : Function<Any, ChatRoomViewModel.SendFailedSignal> {
    override fun apply(it: Any): ChatRoomViewModel.SendFailedSignal {
        return it as ChatRoomViewModel.SendFailedSignal
    }
}
