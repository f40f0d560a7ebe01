/*
 * Pushes one message update onto the view model's messageEvent subject when called, then returns
 * Singleton so the call can end a reactive step.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import chat.message.sync.MessageListUpdate
import app.errors.Singleton
import app.errors.asOptional
import com.sendbird.syncmanager.MessageEventAction
import java.util.concurrent.Callable
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class EmitMessageCallable<V>(private val viewModel: ChatRoomViewModel, private val message: ChatMessageItem?) : Callable<Singleton> {
    override fun call(): Singleton {
        viewModel
            .messageEvent
            .onNext(when(message) {
                // A null message still emits an update, holding an empty list with the UPDATE
                // action, rather than emitting nothing.
                null -> emptyList()
                else -> listOf(message)
            }.let { MessageListUpdate(it, MessageEventAction.UPDATE)}.asOptional())
        return Singleton
    }
}
