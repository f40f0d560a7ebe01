package app.chatroom.rx

import app.pendingmessage.y
import i.a.q0
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class NextMessageLoader<T, R>(private val model: ChatRoomViewModel) : Function<T, q0<out T>> {
    override fun apply(item: T): q0<out T> {
        // The item is cast to y, throwing if not; loadMessage's result becomes the item.
        return model.loadMessage(item as y, y.t.NEXT).map { item }
    }
}
