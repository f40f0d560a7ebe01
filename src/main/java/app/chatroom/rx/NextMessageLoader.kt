package app.chatroom.rx

import com.sendbird.syncmanager.MessageCollection
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class NextMessageLoader<T : Any, R>(private val model: ChatRoomViewModel) : Function<T, SingleSource<out T>> {
    override fun apply(item: T): SingleSource<out T> {
        // The item is cast to MessageCollection, throwing if not; loadMessage's result becomes the item.
        return model.loadMessage(item as MessageCollection, MessageCollection.Direction.NEXT).map { item }
    }
}
