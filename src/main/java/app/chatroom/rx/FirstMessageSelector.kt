package app.chatroom.rx

import app.pendingmessage.y
import i.a.q0
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class FirstMessageSelector(private val model: ChatRoomViewModel) : Function<Boolean, q0<out Optional<y>>> {
    /**
     * The Boolean argument is ignored; every call asks messageCollection for its first entry.
     */
    override fun apply(it: Boolean): q0<out Optional<y>> {
        return model.messageCollection.first()
    }
}
