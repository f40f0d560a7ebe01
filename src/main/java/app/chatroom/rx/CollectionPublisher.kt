package app.chatroom.rx

import kr.mellevo.lib.common.Optional
import com.sendbird.syncmanager.MessageCollection
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class CollectionPublisher(val viewModel: ChatRoomViewModel) : (MessageCollection?) -> Unit {
    override fun invoke(collection: MessageCollection?) {
        // A null collection is still published as an empty Optional, not skipped.
        viewModel.messageCollection.onNext(Optional(collection))
    }
}
