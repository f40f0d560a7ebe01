/*
 * Redraws a sent image item's status view each time a Boolean arrives, passing its message and
 * that flag as exposed to ChatMessageBinder.bindMessageStatus.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import app.chat.message.view.ChatMessageBinder
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class MessageStatusBinder(private val holder: ChatRoomActivity.SentImageHolder, private val message: ChatMessageItem) : (Boolean) -> Unit {
    override fun invoke(exposed: Boolean) {
        ChatMessageBinder.bindMessageStatus(holder.binding.messageStatus, message, exposed)
    }
}
