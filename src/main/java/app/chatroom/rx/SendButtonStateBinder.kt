/*
 * Applies one enabled flag to the send button, the text input and the camera icon, so all three
 * toggle together.
 */
package app.chatroom.rx

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class SendButtonStateBinder(
    val activity: ChatRoomActivity,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        activity.binding.btnSend.isEnabled = enabled
        activity.binding.sendEdit.isEnabled = enabled
        activity.binding.imageCamera.isEnabled = enabled
    }
}
