/*
 * Ignores the incoming Boolean and switches to model.messageCollection.first(), a source of
 * Optional<MessageCollection>, for flatMap-style operators.
 */
package app.chatroom.rx

import com.sendbird.syncmanager.MessageCollection
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

internal class FirstMessageSelector(private val model: ChatRoomViewModel) : Function<Boolean, SingleSource<out Optional<MessageCollection>>> {
    /**
     * Every Boolean value, true or false, yields the same source.
     */
    override fun apply(it: Boolean): SingleSource<out Optional<MessageCollection>> {
        return model.messageCollection.first()
    }
}
