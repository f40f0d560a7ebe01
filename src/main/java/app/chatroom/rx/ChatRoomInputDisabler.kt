/*
 * When a MessageCollection arrives, emits false to the view model's isLoading and does nothing
 * with the collection itself.
 */
package app.chatroom.rx

import com.sendbird.syncmanager.MessageCollection
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class ChatRoomInputDisabler(
    val model: ChatRoomViewModel,
) : (MessageCollection) -> Unit {

    override fun invoke(result: MessageCollection) = model.isLoading.onNext(false)
}
