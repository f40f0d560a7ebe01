/*
 * Zero-argument action that asks the activity's view model to delete one captured message; it fits
 * OptionClickListener's option shape.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class DeleteMessageAction(private val activity: ChatRoomActivity, private val message: ChatMessageItem) : () -> Unit {
    override fun invoke() = activity.viewModel.deleteMessage(message)
}
