package app.chatroom.rx

import app.pendingmessage.y
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

/**
 * Whatever result arrives, the loading flag is set back to false.
 */
class ChatRoomInputDisabler(
    val model: ChatRoomViewModel,
) : (y) -> Unit {

    override fun invoke(result: y) = model.isLoading.onNext(false)
}
