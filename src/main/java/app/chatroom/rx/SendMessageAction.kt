/*
 * Sends the typed text through the view model and then clears the input field, so if sendMessage
 * throws, the text stays in place.
 */
package app.chatroom.rx

import app.errors.emptyString
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class SendMessageAction(private val activity: ChatRoomActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.viewModel.sendMessage(message)
        activity.binding.sendEdit.setText(emptyString())
    }
}
