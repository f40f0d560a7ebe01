/*
 * Casts an untyped event to ChatRoomViewModel.FinishActivitySignal for a map step; any other type
 * throws ClassCastException.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object FinishSignalCaster : Function<Any, ChatRoomViewModel.FinishActivitySignal> {
    override fun apply(it: Any): ChatRoomViewModel.FinishActivitySignal {
        return it as ChatRoomViewModel.FinishActivitySignal
    }
}
