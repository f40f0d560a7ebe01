/*
 * Casts an untyped event to ChatRoomViewModel.NewMessageSignal for a map step; other types throw
 * ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object NewMessageSignalCaster : Function<Any, ChatRoomViewModel.NewMessageSignal> {
    override fun apply(it: Any): ChatRoomViewModel.NewMessageSignal {
        return it as ChatRoomViewModel.NewMessageSignal
    }
}
