/*
 * Casts any stream item to ChatRoomViewModel.LoadFailedSignal; an item of any other type makes
 * apply throw ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object ChatRoomItemMapper : Function<Any, ChatRoomViewModel.LoadFailedSignal> {
    override fun apply(it: Any): ChatRoomViewModel.LoadFailedSignal = it as ChatRoomViewModel.LoadFailedSignal
}
