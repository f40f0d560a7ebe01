package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import app.chat.message.view.ChatMessageBinder
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class MessageStatusBinder(private val activity: ChatRoomActivity.SentImageHolder, private val message: ChatMessageItem) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Rebinds the sent image's status view on each emission, passing the flag through.
        ChatMessageBinder.bindMessageStatus(activity.binding.messageStatus, message, p1)
    }
}
