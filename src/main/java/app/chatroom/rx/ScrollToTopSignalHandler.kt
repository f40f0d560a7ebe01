/*
 * Scrolls the chat list to position 0 whenever a SendFailedSignal arrives; the signal's contents
 * are not read.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class ScrollToTopSignalHandler(private val activity: ChatRoomActivity) : (ChatRoomViewModel.SendFailedSignal) -> Unit {
    override fun invoke(signal: ChatRoomViewModel.SendFailedSignal) = activity.binding.recyclerView.scrollToPosition(0)
}
