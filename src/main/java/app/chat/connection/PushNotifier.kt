/*
 * Turns raw push payloads into notifications that are shown. handlePushMessage feeds the
 * notificationFromPush relay, and the init pipeline handles pushes one at a time on the push
 * scheduler and keeps only SendBird pushes. Only when both an auth token and a chat token are
 * available does it fetch the message badge count and map the push to a PushMessage. Each
 * PushMessage that carries a notification payload goes to notifyAsync, which builds and displays
 * the notification on the io scheduler. chatListRefresh exposes a separate relay for chat list
 * refresh signals.
 */
package app.chat.connection

import android.app.Notification
import android.content.Context
import app.notification.push.SendBirdPushMapper
import app.notification.util.NotificationBuilder
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.errors.Singleton
import app.lifecycle.autodispose.untilProcess
import app.pref.AccountPref
import app.relay.PublishRelay
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnIo
import app.rx.operators.onBackpressureBufferLatest
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.scheduler.Schedulers
import app.serialization.Serializer
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.common.feature.notification.model.NotificationChannelSetting
import kr.mellevo.common.feature.notification.model.NotificationDto
import kr.mellevo.common.feature.push.model.PushMessage
import kr.mellevo.common.feature.push.model.RawPush
import kr.mellevo.lib.common.Optional
import kr.mellevo.protocol.pairing.ChannelOrderType
import kr.mellevo.protocol.pairing.GetReservationChatChannelsParams

class PushNotifier(
    internal val context: Context,
    private val accountPref: Lazy<AccountPref>,
    private val logErrorFunctions: Lazy<DebugErrorHandler>,
    private val dialogErrorFunctions: Lazy<ToastErrorHandler>,
    private val biSerializer: Serializer,
    private val badgeController: Lazy<UnreadBadgeRepository>
) {
    private val notificationFromPush = PublishRelay.create<RawPush>()

    /**
     * Internal visibility limits emitting to this module; other modules only observe it through
     * chatListRefresh.
     */
    internal val chatListRefreshSubject = PublishRelay.create<Singleton>()

    val chatListRefresh: Flowable<Singleton>
        get() = chatListRefreshSubject.flowable()

    init {

        val setupResult = notificationFromPush.flowable()
            .onBackpressureBufferLatest(NOTIFY_BUFFER)
            .observeOn(Schedulers.push())
            .onBackpressureBufferLatest(NOTIFY_BUFFER)
            .concatMapMaybe { rawPush ->
                if (SendBirdPushMapper.isSendBirdPush(rawPush.data)) {
                    // If the token is missing or undefined, this push ends as an empty Maybe and
                    // nothing is shown.
                    accountPref.get().getOrPeekAuthToken(true)
                        .filter { it.isDefined }
                        .map { it.getOrThrow() }
                        .flatMapSingleElement {
                            accountPref.get().getValidChatTokenResult()
                        }
                        .flatMapSingle { auth ->
                            if (auth.isDefined) {
                                Single.just(auth.getOrThrow())
                                    .flatMap { userCredential ->
                                        badgeController.get()
                                            .getMessageBadgeCount(
                                                GetReservationChatChannelsParams(
                                                    order = ChannelOrderType.UNKNOWN_CHANNEL_ORDER_TYPE
                                                )
                                            )
                                            .map {
                                                // The mapper receives the raw push data, the user id
                                                // from the chat credential and the badge count just
                                                // fetched.
                                                Optional(SendBirdPushMapper.from(
                                                    rawPush.data,
                                                    userCredential.userId,
                                                    it,
                                                    biSerializer
                                                ))
                                            }
                                    }
                            } else {
                                Single.just(Optional.none())
                            }
                        }
                        .filter { it.isDefined }
                        .map { it.getOrThrow() }
                        .subscribeOnIo()
                } else {
                    // Pushes not recognised as SendBird are dropped without error.
                    Maybe.empty()
                }
            }
            .subscribeOn(Schedulers.push())
            .catchErrorFunctions(errorFunctions = logErrorFunctions.get())
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd(delay = 5))
            .onBackpressureBufferLatest(NOTIFY_BUFFER)
            .untilProcess()

        setupResult.subscribeBy(
            onError = dialogErrorFunctions.get().onError,
            onNext = { pushMessage: PushMessage ->
                pushMessage.notificationDto?.let { notifyAsync(it, pushMessage.channelSettings) }
            }
        )
    }

    /**
     * Runs on the io scheduler apart from the push pipeline, so building one notification does not
     * hold up the next push; failures are only logged.
     */
    private fun notifyAsync(dto: NotificationDto, setting: NotificationChannelSetting) {
        Single.fromCallable(NotificationBuildCallable<Notification>(this, dto, setting))
            .map(OptionalStateMapper<NotificationBuilder, Notification>(this))
            .subscribeOnIo()
            .observeOnIo()
            .untilProcess()
            .subscribeBy(
                logErrorFunctions.get().onError,
                NotificationDisplayer(this, dto)
            )
    }

    /**
     * Returns at once; the init pipeline processes the push asynchronously.
     */
    fun handlePushMessage(rawPush: RawPush) {
        notificationFromPush.onNext(rawPush)
    }

    companion object {
        const val NOTIFY_BUFFER = 100
    }
}
