/*
 * Opens the full-screen image view on the holder's activity with the Optional's string when it
 * holds a value; an empty Optional does nothing.
 */
package app.chatroom.rx

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

class FullScreenImageHandler(private val parent: ChatRoomActivity.ReceivedImageHolder) : (Optional<String>) -> Unit {
    override fun invoke(optional: Optional<String>) {
        when {
            optional.isDefined -> parent.activity.showFullScreenImage(optional.getOrThrow())
        }
    }
}
