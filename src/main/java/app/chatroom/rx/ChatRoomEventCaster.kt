/*
 * Casts an untyped event to ChatRoomViewModel.DismissSignal for a map step; other event types
 * throw ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object ChatRoomEventCaster : Function<Any, ChatRoomViewModel.DismissSignal> {
    override fun apply(it: Any): ChatRoomViewModel.DismissSignal {
        return it as ChatRoomViewModel.DismissSignal
    }
}
