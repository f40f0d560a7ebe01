/*
 * Resolves the message collection for a chat channel as a Single and wires the collection's
 * callbacks into the view model. Pending, succeeded and failed message batches become
 * ChatMessageItem lists pushed to messageEvent, and new messages in the channel raise a
 * NewMessageSignal carrying preview text. The handler captures viewModel and channelId, so each
 * collection it builds reports only against the channel it was created for.
 */
package app.chatroom.rx

import chat.message.sync.ChatMessageItem
import chat.message.sync.MessageListUpdate
import app.errors.asOptional
import app.serialization.deserializeSilently
import com.sendbird.android.AdminMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.FileMessage
import com.sendbird.android.UserMessage
import com.sendbird.syncmanager.FailedMessageEventActionReason
import com.sendbird.syncmanager.MessageCollection
import com.sendbird.syncmanager.MessageEventAction
import com.sendbird.syncmanager.handler.MessageCollectionHandler
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.common.feature.chat.model.SendBirdExtra
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

@Suppress("DEPRECATION")
class MessageCollectionLoader(val viewModel: ChatRoomViewModel)
    : Function<Pair<Optional<MessageCollection>, String>, SingleSource<out MessageCollection>> {

    /**
     * An existing collection is refreshed. A new collection is created for channelId, with
     * LOAD_MESSAGE_COUNT passed to createCollection, only when none exists.
     */
    override fun apply(pair: Pair<Optional<MessageCollection>, String>): SingleSource<out MessageCollection> {
        // channelId serves twice: as the channel to create, and as the filter onNewMessage uses to
        // ignore messages from other channels.
        val (optional, channelId) = pair
        return when {
            // No handler is built on this path, so the callbacks below apply only to collections
            // created by this loader.
            optional.isDefined -> viewModel.messageController.refreshCollection(optional.getOrThrow())

            else -> viewModel.messageController.createCollection(channelId, ChatRoomViewModel.LOAD_MESSAGE_COUNT,
                    object : MessageCollectionHandler() {

                override fun onFailedMessageEvent(collection: MessageCollection?, messages: List<BaseMessage>?, action: MessageEventAction?, reason: FailedMessageEventActionReason?) {
                    super.onFailedMessageEvent(collection, messages, action, reason)
                    // A null batch becomes an empty list, which updateMessage then drops; a null
                    // action defaults to UPDATE.
                    updateMessage(messages ?: emptyList(), action ?: MessageEventAction.UPDATE)
                }

                override fun onNewMessage(collection: MessageCollection?, message: BaseMessage?) {
                    super.onNewMessage(collection, message)
                    // A null collection or channel fails this test, so such messages raise no
                    // signal.
                    if(collection?.channel?.url == channelId) {
                        message.let {
                            // User and admin messages preview their own text, file messages a
                            // fixed localized image string, and any other type, including a null
                            // message, yields null and raises no signal.
                            val currentMessage = when(it) {
                                is UserMessage -> it.message
                                is FileMessage -> viewModel.appContext.getString(R.string.alpaca_send_image)
                                is AdminMessage -> it.message
                                else -> null
                            }
                            currentMessage?.let {
                                viewModel.emitSignal(ChatRoomViewModel.NewMessageSignal(it))
                            }
                        }
                    }
                }

                override fun onPendingMessageEvent(collection: MessageCollection?, messages: List<BaseMessage>?, action: MessageEventAction?) {
                    super.onPendingMessageEvent(collection, messages, action)
                    // Pending batches take the same path as failed and succeeded ones, differing
                    // only in the action passed along.
                    updateMessage(messages ?: emptyList(), action ?: MessageEventAction.UPDATE)
                }

                override fun onSucceededMessageEvent(collection: MessageCollection?, messages: List<BaseMessage>?, action: MessageEventAction?) {
                    super.onSucceededMessageEvent(collection, messages, action)
                    updateMessage(messages ?: emptyList(), action ?: MessageEventAction.UPDATE)
                }

                // Each message becomes a ChatMessageItem paired with its data field deserialized
                // into SendBirdExtra by the view model's serializer, and the whole batch goes out
                // as one MessageListUpdate carrying the given action.
                fun updateMessage(messages: List<BaseMessage>, action: MessageEventAction) {
                    // An empty batch emits nothing, so no empty update reaches messageEvent from
                    // these callbacks.
                    if(messages.isNotEmpty()) viewModel
                        .messageEvent
                        .onNext(messages
                            .map { ChatMessageItem(it, viewModel.biSerializer.deserializeSilently(it.data, SendBirdExtra::class.java))}
                            .toList()
                            .let { baseMessages -> MessageListUpdate(baseMessages, action) }.asOptional()
                        )
                }

                override fun onMessageEvent(collection: MessageCollection, messages: List<BaseMessage>, action: MessageEventAction) {
                    // Events are handled by the specific callbacks above.
                }
            })
        }
    }
}
