/*
 * Accepts each LoadFailedSignal and does nothing with it.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal object NoOpItemConsumer : (ChatRoomViewModel.LoadFailedSignal) -> Unit {
    override fun invoke(signal: ChatRoomViewModel.LoadFailedSignal) {}
}
