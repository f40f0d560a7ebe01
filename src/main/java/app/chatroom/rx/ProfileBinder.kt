/*
 * Receives an optional profile image URL and passes it to ChatMessageBinder.bindProfile. The URL
 * is unwrapped with getOrNull and passed along with the holder's profile and content image views
 * and with both the previous and current messages.
 */
package app.chatroom.rx

import app.chat.message.view.ChatMessageBinder
import chat.message.sync.ChatMessageItem
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ProfileBinder(
    val holder: ChatRoomActivity.ReceivedImageHolder,
    val previousMessage: ChatMessageItem,
    val message: ChatMessageItem,
) : (Optional<String>) -> Unit {

    override fun invoke(optional: Optional<String>) = ChatMessageBinder.bindProfile(holder.binding.profileImage, holder.binding.contentImage, previousMessage, message, optional.getOrNull())
}
