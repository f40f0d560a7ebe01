/*
 * Zero-argument action that asks the activity's view model to resend one captured message.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class ResendMessageAction(private val activity: ChatRoomActivity, private val message: ChatMessageItem) : () -> Unit {
    override fun invoke() = activity.viewModel.resendMessage(message)
}
