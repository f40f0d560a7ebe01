/*
 * Binds a received-text row's profile image and content text once an optional profile image string
 * arrives, passing the current and previous messages to ChatMessageBinder.bindProfile; an empty
 * Optional is passed on as null.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import app.chat.message.view.ChatMessageBinder
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class ProfileBinder2(
        private val viewHolder: ChatRoomActivity.ReceivedTextHolder,
        private val currentMessage: ChatMessageItem,
        private val previousMessage: ChatMessageItem) : (Optional<String>) -> Unit {

    override fun invoke(optional: Optional<String>) {
        ChatMessageBinder.bindProfile(
                viewHolder.binding.profileImage,
                viewHolder.binding.contentText,
                currentMessage,
                previousMessage,
                optional.getOrNull())
    }
}
