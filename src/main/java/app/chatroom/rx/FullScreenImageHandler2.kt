package app.chatroom.rx

import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity

internal class FullScreenImageHandler2(private val holder: ChatRoomActivity.SentImageHolder) : (Optional<String>) -> Unit {
    override fun invoke(p1: Optional<String>) {
        // Nothing opens for an absent URL, so getOrThrow below cannot throw.
        if (p1.isDefined) {
            holder.activity.showFullScreenImage(p1.getOrThrow())
        }
    }
}
