/*
 * Keeps a locally stored list of outgoing chat messages in step with message events, and reads the
 * failed ones back per channel. Callers push a batch of messages with one event action into
 * needUpdateMessages. The init pipeline reads the stored list, applies the batch by request id and
 * writes the result back before it takes the next batch. getPrefMessage reads the same stored list
 * on its own and keeps only the FAILED messages of one channel.
 */
package app.chat.connection

import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.lifecycle.autodispose.untilProcess
import com.sendbird.syncmanager.MessageEventAction
import app.pref.AccountPref
import app.relay.PublishRelay
import app.rx.operators.catchErrorFunctions
import app.rx.operators.onBackpressureBufferLatest
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import chat.message.sync.ChatMessageItem
import chat.message.sync.SendingStatus
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.common.feature.chat.model.SendingChatMessage

class MessageSyncer(
    private val accountPref: Lazy<AccountPref>,
    private val logErrorFunctions: DebugErrorHandler,
    private val dialogErrorFunctions: ToastErrorHandler
) {
    /**
     * Each emission is one batch, and its single action applies to every message in it; batches
     * are applied strictly in emission order.
     */
    val needUpdateMessages = PublishRelay.create<Pair<List<SendingChatMessage>, MessageEventAction>>()

    init {
        // concatMapSingle starts the next read-modify-write only after the previous setSingle
        // completes, so two batches never edit the same stale copy and overwrite each other.
        // Errors go to logErrorFunctions, and repeatWhen resubscribes after the stream ends.
        val setupResult = needUpdateMessages.flowable()
            .onBackpressureBufferLatest(MESSAGE_UPDATE_BUFFER)
            .concatMapSingle { (messages, action) ->
                accountPref.get().messageList.get()
                    .flatMap { list ->
                        val msgList = list.toMutableList()
                        // Messages are applied in list order to the same copy. If a batch holds
                        // two INSERTs with one request id, the first is appended and the second
                        // replaces it, so the later message wins.
                        messages.forEach { message ->
                            val pendingMsgId = message.requestId
                            when (action) {
                                MessageEventAction.INSERT,
                                MessageEventAction.UPDATE -> {
                                    // Replace the stored message with the same request id, or append it
                                    val index = msgList.indexOfFirst { it.requestId == pendingMsgId }
                                    // The request id is the key, so INSERT and UPDATE leave at most
                                    // one stored entry per id.
                                    if (index >= 0) {
                                        msgList[index] = message
                                    } else {
                                        msgList.add(message)
                                    }
                                }
                                // CLEAR behaves like REMOVE here: only stored entries whose
                                // request id matches a message in the batch are dropped, and the
                                // rest of the list stays. An id that is not stored is ignored.
                                MessageEventAction.REMOVE, MessageEventAction.CLEAR -> {
                                    val index = msgList.indexOfFirst { it.requestId == pendingMsgId }
                                    if (index >= 0) {
                                        msgList.removeAt(index)
                                    }
                                }
                            }
                        }
                        accountPref.get().messageList.setSingle(msgList)
                    }
            }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()

        // Subscribed once in init, so events are processed from construction onwards; errors that
        // reach this point go to the toast handler.
        setupResult.untilProcess().subscribeBy(onError = dialogErrorFunctions.onError)
    }

    fun getPrefMessage(channelId: String): Single<List<ChatMessageItem>> =
        accountPref.get().messageList.get()
            .map(FailedMessageMapper(channelId))
            .subscribeOnIo()

    private class FailedMessageMapper(
        private val channelId: String
    ) :
        Function<List<SendingChatMessage>, List<ChatMessageItem>> {
        // Example: stored (channel x, FAILED), (x, another status), (y, FAILED) give one item for
        // channel x, and stored order is kept.
        override fun apply(messageInMemoryPref: List<SendingChatMessage>): List<ChatMessageItem> =
            messageInMemoryPref
                .filter { it.channelId == channelId && it.sendingStatus == SendingStatus.FAILED }
                .map { ChatMessageItem(it) }
                .toList()
    }

    companion object {
        /**
         * Capacity given to onBackpressureBufferLatest for batches that wait while a write is
         * running.
         */
        const val MESSAGE_UPDATE_BUFFER = 100
    }
}
