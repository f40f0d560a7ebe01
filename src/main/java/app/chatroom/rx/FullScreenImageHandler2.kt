/*
 * Opens the full-screen image viewer for an image URL that is present; an empty Optional is
 * ignored, so getOrThrow only runs when a value exists.
 */
package app.chatroom.rx

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class FullScreenImageHandler2(private val holder: ChatRoomActivity.SentImageHolder) : (Optional<String>) -> Unit {
    override fun invoke(optional: Optional<String>) {
        if (optional.isDefined) {
            holder.activity.showFullScreenImage(optional.getOrThrow())
        }
    }
}
