/*
 * Wraps the chat token call and the ChatConnector steps in Rx types. issueTokenSilently feeds
 * connect, which needs a token before ChatConnector.setup and ChatConnector.connect can run, in
 * that order. The two flowable getters each build a stream for one channel from a factory
 * function.
 */
package app.chat.connection

import android.content.Context
import app.chat.session.ChatConnector
import app.chat.ui.DebugErrorHandler
import app.errors.Irrelevant
import app.network.owner.OwnerDeviceApi
import app.network.retry.whenRetryNetwork
import app.pref.AccountPref
import app.rx.operators.subscribeOnIo
import chat.message.sync.ChannelConnectionEvent
import com.sendbird.android.User
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.chat.room.ConnectionStatusFlowFactory
import kr.mellevo.pairing.owner.feature.chat.room.ItemRelevanceMapper
import kr.mellevo.pairing.owner.feature.chat.room.ReadReceiptFlowFactory
import kr.mellevo.protocol.pairing.GetChatTokenParams
import kr.mellevo.protocol.pairing.GetChatTokenResult

/**
 * Connects the chat SDK with the owner's chat token, and turns its connection and read receipt
 * handlers into streams for one channel.
 */
class ChatConnectionManager(
    private val context: Context,
    private val accountPref: Lazy<AccountPref>,
    private val ownerDeviceApi: Lazy<OwnerDeviceApi>,
    private val logErrorFunctions: DebugErrorHandler,
) {
    /**
     * A stored token that has not expired is reused; otherwise a new one is issued and stored.
     */
    fun issueTokenSilently(): Single<GetChatTokenResult> {
        return accountPref.get().getValidChatTokenResult()
            .flatMap { token ->
                if (token.isDefined) {
                    // On this path the Single emits the stored token itself, and no network call
                    // is made.
                    Single.just(token.getOrThrow())
                } else {
                    // Network failures retry the request through whenRetryNetwork. The value
                    // emitted is whatever saveChatToken emits, so a failed save fails the whole
                    // Single.
                    ownerDeviceApi.get().getChatToken(GetChatTokenParams())
                        .retryWhen(Flowables.whenRetryNetwork())
                        .flatMap { accountPref.get().saveChatToken(it) }
                }
            }
            .subscribeOnIo()
    }

    /**
     * Sets the sync manager up for the token's user, connects, then resumes the sync.
     */
    fun connect(): Single<User> {
        // Mapping setup's result back to the token keeps userId and token for the next step. It
        // also makes connect wait until setup has succeeded.
        return issueTokenSilently()
            .flatMap { token -> ChatConnector.setup(token.userId).map { token } }
            .flatMap { token -> ChatConnector.connect(token.userId, token.token) }
            .flatMap(ItemRelevanceMapper())
            .subscribeOnIo()
    }

    fun disconnect(): Single<Irrelevant> = ChatConnector.disconnect()

    fun getConnectionStatusFlowable(channelUrl: String): Flowable<ChannelConnectionEvent> {
        // Wrapping the URL in Flowable.just defers the factory until subscription, so every
        // subscriber gets its own stream. The read receipt getter works the same way.
        return Flowable.just(channelUrl).flatMap(ConnectionStatusFlowFactory)
    }

    fun getReadReceiptFlowable(channelUrl: String): Flowable<BaseViewModel.Signal> {
        return Flowable.just(channelUrl).flatMap(ReadReceiptFlowFactory)
    }
}
