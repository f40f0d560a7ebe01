/*
 * On each Unit event, jumps the chat list to adapter position 0 without animating.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class ScrollToTopHandler(private val activity: ChatRoomActivity) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.binding.recyclerView.scrollToPosition(0)
    }
}
