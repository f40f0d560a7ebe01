/*
 * Shows the disabled-chat view when chat is not enabled and hides it when it is, by inverting the
 * incoming flag.
 */
package app.chatroom.rx

import app.binding.setVisible
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class DisableChatViewUpdater(private val activity: ChatRoomActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.binding.disableChatView.setVisible(!it)
    }
}
