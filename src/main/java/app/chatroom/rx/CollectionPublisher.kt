package app.chatroom.rx

import app.errors.asOptional
import com.sendbird.syncmanager.MessageCollection
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class CollectionPublisher(val viewModel: ChatRoomViewModel) : (MessageCollection?) -> Unit {
    override fun invoke(collection: MessageCollection?) {
        // A null collection is still published through asOptional, not skipped.
        viewModel.messageCollection.onNext(collection.asOptional())
    }
}
