/*
 * Runs one chat room: it connects to the chat service, builds a message collection for the room's
 * channel, keeps an in-memory message list and turns it into display rows, and sends, resends and
 * deletes text and image messages. Each list change goes in as a MessageListUpdate on
 * messageEvent; onCreate applies it to messageList, and items maps messageList into rows. Control
 * runs connect, then refreshTrigger (once connectCompleted is true), then tryInitCollection, which
 * sets messageCollection, which starts loadInitialMessages. The steps share state through relays,
 * and isLoading keeps the two load paths from starting while a load is already flagged. Sending
 * needs a collection, a channelId and a chat user id first; while any is missing, the send fails
 * with an exception that createErrorHandler handles.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.annotation.SuppressLint
import android.net.Uri
import androidx.core.content.FileProvider
import app.chat.connection.ChatConnectionManager
import app.chat.connection.ChatMessageSender
import app.chat.connection.MessageSyncer
import app.chat.connection.PushTokenController
import app.chat.connection.ReservationRepository
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.chatroom.rx.ErrorFunctionsModule
import app.chatroom.rx.MessageCollectionLoader
import app.chatroom.rx.ReservationIdMapper
import app.chatroom.rx.ReservationUrlMapper
import app.bundle.ContextSupplier
import app.di.OwnerComponent
import app.error.handling.ErrorHandler as Api2ErrorFunctions
import app.errors.ErrorHandler
import app.errors.Singleton
import app.errors.asOptional
import app.errors.getOrEmpty
import app.errors.plus
import app.logging.CacheDirectories
import app.logging.logError
import app.pref.AccountPref
import app.relay.StateRelay
import app.relay.onNextIrrelevant
import app.rx.operators.catchErrorFunctions
import app.rx.operators.firstOrNone
import app.rx.operators.irrelevant
import app.rx.operators.observeOnIo
import app.rx.operators.observeOnComputation
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.operators.unwrapOption
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.lifecycle.autodispose.untilLifecycle
import app.lifecycle.autodispose.untilProcess
import app.permissions.Save
import app.recycler.item.DiffItem
import app.scheduler.Schedulers
import app.serialization.Serializer
import app.timeformat.elapsedNanos
import app.ui.toastDebug
import app.ui.toastShort
import chat.message.sync.ChannelConnectionEvent
import chat.message.sync.ChatMessageItem
import chat.message.sync.ConnectionState
import chat.message.sync.MessageContentType
import chat.message.sync.MessageListUpdate
import chat.message.sync.SyncType
import chat.message.sync.getContent
import chat.message.sync.findIndexToInsert
import chat.message.sync.isEqualMessage
import chat.message.sync.isFailedMessage
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.MessageEventAction
import com.sendbird.syncmanager.MessageCollection
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles
import kr.mellevo.common.feature.chat.model.SendFailException
import kr.mellevo.lib.common.Optional
import kr.mellevo.lib.io.FileUtil
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.protocol.pairing.GetReservationChatChannelParams
import kr.mellevo.protocol.pairing.ReservationChatChannel
import java.io.File

/**
 * Holds its state in relays that the Rx pipelines below read with first() and write with onNext.
 * The lateinit collaborators are assigned by onInject, so nothing that uses them may run before
 * injection.
 */
class ChatRoomViewModel : BaseViewModel() {

    companion object {
        const val LOAD_MESSAGE_COUNT = 100
        const val MESSAGE_LOOKUP_SIZE = 3
    }

    /**
     * The row model for the message list. Each message row compares identity by its subtype plus
     * message.id. Data-class equality also compares the neighbouring messages, so a row counts as
     * changed when its own message or either neighbour changes.
     */
    sealed class ItemHolder : DiffItem {

        data class SendTextMessage(
            val previousMessage: ChatMessageItem?,
            val message: ChatMessageItem,
            val nextMessage: ChatMessageItem?
        ) : ItemHolder() {
            /**
             * A different subtype with the same id is a different row. For example, if the chat
             * user id arrives later and a message turns from ReceiveTextMessage into
             * SendTextMessage, the old row is replaced rather than updated.
             */
            override fun identityEquals(other: DiffItem): Boolean {
                return when {
                    this === other -> true
                    other !is SendTextMessage -> false
                    else -> message.id == other.message.id
                }
            }
        }

        data class SendImageMessage(
            val previousMessage: ChatMessageItem?,
            val message: ChatMessageItem,
            val nextMessage: ChatMessageItem?
        ) : ItemHolder() {
            override fun identityEquals(other: DiffItem): Boolean {
                return when {
                    this === other -> true
                    other !is SendImageMessage -> false
                    else -> message.id == other.message.id
                }
            }
        }

        data class ReceiveTextMessage(
            val previousMessage: ChatMessageItem?,
            val message: ChatMessageItem,
            val nextMessage: ChatMessageItem?
        ) : ItemHolder() {
            override fun identityEquals(other: DiffItem): Boolean {
                return when {
                    this === other -> true
                    other !is ReceiveTextMessage -> false
                    else -> message.id == other.message.id
                }
            }
        }

        data class ReceiveImageMessage(
            val previousMessage: ChatMessageItem?,
            val message: ChatMessageItem,
            val nextMessage: ChatMessageItem?
        ) : ItemHolder() {
            override fun identityEquals(other: DiffItem): Boolean {
                return when {
                    this === other -> true
                    other !is ReceiveImageMessage -> false
                    else -> message.id == other.message.id
                }
            }
        }

        /**
         * Unlike the bubble rows, a notice keeps only the older neighbour, so it never reacts to
         * the message after it.
         */
        data class NoticeMessage(val previousMessage: ChatMessageItem?, val message: ChatMessageItem) : ItemHolder() {
            override fun identityEquals(other: DiffItem): Boolean {
                return when {
                    this === other -> true
                    other !is NoticeMessage -> false
                    else -> message.id == other.message.id
                }
            }
        }

        object EmptyItem : ItemHolder()
    }

    /**
     * Newest first, as the items getter expects. Only the messageEvent pipeline in onCreate writes
     * it, using a read-modify-write.
     */
    private val messageList: StateRelay<List<ChatMessageItem>> = StateRelay.create(emptyList())
    /**
     * Stays none until tryInitCollection gives it a value, and becomes none again in disconnect.
     * Sends read it with unwrapOption, so while it is none they fail with NotInitializedException.
     */
    val messageCollection: StateRelay<Optional<MessageCollection>> = StateRelay.create(Optional.none())
    /**
     * Flags a running fetch. loadMessages and loadInitialMessages check that it is false, set it
     * to true before fetching, and set it back to false on both success and error.
     */
    internal val isLoading = StateRelay.create(false)
    /**
     * Only its emissions after the initial value matter: onCreate skips the first one, and every
     * later one asks for a collection (re)initialisation.
     */
    private val refreshTrigger = StateRelay.create(Singleton)

    /**
     * Becomes true once a collection is stored, and false again after disconnect clears it.
     */
    val chatInitializeCompleted: Flowable<Boolean> = messageCollection.flowable().map { it.isDefined }

    /**
     * These are filled by the inject call in onInject. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messagePrefController: MessageSyncer
    lateinit var api2ErrorFunctions: Api2ErrorFunctions
    lateinit var messageController: ChatMessageSender
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var reservationController: ReservationRepository
    lateinit var pushController: PushTokenController
    lateinit var sendBirdController: ChatConnectionManager
    lateinit var biSerializer: Serializer
    /**
     * Wrapped in dagger.Lazy, so AccountPref is only created on the first get() in
     * observeChatUserId.
     */
    lateinit var accountPref: dagger.Lazy<AccountPref>
    lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * Extends the owner component with ErrorFunctionsModule, built from the given context
     * supplier, and injects every lateinit field of this view model.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorFunctionsModule(contextSupplier)).inject(this)
    }

    /**
     * The channel URL. Every pipeline that needs it unwraps it with ChannelNotFoundException,
     * which createErrorHandler turns into a FinishActivitySignal.
     */
    @Save
    val channelId: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    /**
     * If this is still none when onCreate runs, onCreate loads the channel from the server with
     * channelId.
     */
    @Save
    val reservationChannel: StateRelay<Optional<ReservationChatChannel>> = StateRelay.create(Optional.none())

    /**
     * The single entry point for list changes. deleteMessage, resendMessage, updateTempMessage and
     * the startup pref load write here, and onCreate both applies each event to messageList and
     * forwards its sending messages to messagePrefController.
     */
    val messageEvent: StateRelay<Optional<MessageListUpdate>> = StateRelay.create(Optional.none())

    /**
     * Written by issueCameraPhotoUri before the camera is opened, so imageFileUriForCamera can
     * rebuild the same Uri afterwards.
     */
    @Save
    val imageFilePathForCamera: StateRelay<Optional<String>> = StateRelay.create(Optional.none())

    /**
     * Set to true or false by connect. It gates both collection refreshes and push token
     * registration in onCreate.
     */
    @Save
    val connectCompleted = StateRelay.create(false)

    /**
     * Pairs every message with the older (previous) and newer (next) entries of messageList, which
     * is newest first, so a row can tell whether it starts or ends a run. The 50 ms throttle merges
     * bursts of list and user id changes into one rebuild that always uses the latest values.
     */
    val items: Flowable<List<ItemHolder>>
        get() {
            // combineLatest waits until both the list and the user id have emitted once, and then
            // rebuilds on every change of either.
            return Flowables.combineLatest(messageList.flowable(), observeChatUserId().map { it.getOrEmpty() })
                .throttleLatestMillis(50L)
                .map {
                    mutableListOf<ItemHolder>().apply {
                        val messages = it.first
                        val chatUserId = it.second
                        // Starts as null, so the first entry (the newest message) gets no next
                        // message.
                        var nextItem: ChatMessageItem? = null
                        // Example with the list [m3 mine TEXT, m2 other IMAGE, m1 mine TEXT]. It
                        // gives SendText(prev m2, m3, next null), ReceiveImage(prev m1, m2, next
                        // m3) and SendText(prev null, m1, next m2). The last index has no previous
                        // message, so it gets null.
                        messages.forEachIndexed { index, message ->
                            val previousItem: ChatMessageItem? = if (index < messages.size - 1) messages[index + 1] else null
                            when {
                                // Any message that is not SEND_BIRD, such as a local one, counts
                                // as sent by this user. A SEND_BIRD message counts as sent only
                                // when its sender id matches the chat user id. Every other message
                                // is shown as received.
                                message.syncType != SyncType.SEND_BIRD || message.baseMessage?.sender?.userId == chatUserId -> {
                                    when {
                                        message.contentType == MessageContentType.TEXT -> {
                                            add(
                                                ItemHolder.SendTextMessage(
                                                    previousItem,
                                                    message,
                                                    nextItem
                                                )
                                            )
                                        }
                                        message.contentType == MessageContentType.IMAGE -> {
                                            add(
                                                ItemHolder.SendImageMessage(
                                                    previousItem,
                                                    message,
                                                    nextItem
                                                )
                                            )
                                        }
                                        else -> {
                                            // Content types other than TEXT and IMAGE become
                                            // NoticeMessage, which looks the same whichever side
                                            // sent it.
                                            add(
                                                ItemHolder.NoticeMessage(
                                                    previousItem,
                                                    message
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    when {
                                        message.contentType == MessageContentType.TEXT -> {
                                            add(
                                                ItemHolder.ReceiveTextMessage(
                                                    previousItem,
                                                    message,
                                                    nextItem
                                                )
                                            )
                                        }
                                        message.contentType == MessageContentType.IMAGE -> {
                                            add(
                                                ItemHolder.ReceiveImageMessage(
                                                    previousItem,
                                                    message,
                                                    nextItem
                                                )
                                            )
                                        }
                                        else -> {
                                            add(
                                                ItemHolder.NoticeMessage(
                                                    previousItem,
                                                    message
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // This is set after every message, notices included, so
                            // nextMessage is always the message just before in the list, not
                            // the last bubble.
                            nextItem = message
                        }
                    }.toList()
                }
        }

    /**
     * Blocks the UI until the connect attempt ends. On failure it unblocks, stores false, shows a
     * toast and asks the screen to finish. On success it unblocks, stores true and fires
     * refreshTrigger, and onCreate's refresh pipeline then calls tryInitCollection.
     */
    fun connect() {
        blockUi(true)
        sendBirdController.connect()
            .flatMap { user -> Single.just(user) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (ErrorHandler.fromOnError {
                blockUi(false)
                connectCompleted.onNext(false)
                it.toastShort()
                // The string resource is read here, on the error path, and carried in the signal
                // for the screen to show.
                emitSignal(FinishActivitySignal(appContext.getString(R.string.aos_only_string_unit_channel_connection_error)))
            } + logErrorFunctions).onError, onSuccess = {
                blockUi(false)
                connectCompleted.onNext(true)
                refreshTrigger.onNextIrrelevant()
            })
        // Watches the channel connection. Errors are passed to logErrorFunctions, and repeatWhen
        // subscribes again when the stream ends. Each RECONNECT state (a reconnect that succeeded)
        // fires a refresh, which reloads messages after the reconnect.
        channelId.first().unwrapOption(ChannelNotFoundException())
            .flatMapPublisher { channelUrl ->
                sendBirdController.getConnectionStatusFlowable(channelUrl)
            }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + dialogErrorFunctions).onError, onNext = { event ->
                if (event.connectionState == ConnectionState.RECONNECT) {
                    refreshTrigger.onNextIrrelevant()
                }
            })
    }

    /**
     * The branch depends on where the message lives.
     */
    @SuppressLint("CheckResult")
    fun deleteMessage(message: ChatMessageItem) {
        when (message.syncType) {
            // A LOCAL message is only removed from the local list.
            SyncType.LOCAL -> {
                messageEvent.onNext(MessageListUpdate(listOf(message), MessageEventAction.REMOVE).asOptional())
            }
            SyncType.SEND_BIRD -> {
                // When no collection exists, filter completes empty and nothing is deleted. This
                // branch emits no REMOVE event itself; it only maps the collection through
                // MessageDeleter.
                messageCollection.first()
                    .filter { it.isDefined }
                    .map { it.getOrThrow() }
                    .map(MessageDeleter(message))
                    .subscribeOnIo()
                    .untilLifecycle(this)
                    .subscribeBy(onError = dialogErrorFunctions.onError, onComplete = { }, onSuccess = { })
            }
            else -> {
                // Any other sync type only shows a debug toast of NotImplementedError.
                NotImplementedError().toastDebug()
            }
        }
    }

    /**
     * Clears the relay before it detaches the handler and removes the collection. From then on
     * chatInitializeCompleted gives false and sends fail with NotInitializedException. If no
     * collection exists, only the service disconnect below runs.
     */
    fun disconnect() {
        messageCollection.first()
            .filter { it.isDefined }
            .map { it.getOrThrow() }
            .subscribeOnIo()
            .untilProcess()
            .subscribeBy(onError = dialogErrorFunctions.onError, onComplete = { }, onSuccess = {
                messageCollection.onNext(Optional.none())
                it.setCollectionHandler(null)
                it.remove()
            })

        // Subscribed right after the collection teardown and not chained to it, so the two steps
        // have no set order between them.
        sendBirdController.disconnect()
            .subscribeOnIo()
            .untilProcess()
            .subscribeBy(onError = dialogErrorFunctions.onError)
    }

    /**
     * Gives none when no camera photo was issued. Otherwise it gives a content Uri for the stored
     * path.
     */
    val imageFileUriForCamera: Single<Optional<Uri>>
        get() = imageFilePathForCamera.first().map { filePath ->
            filePath.map { path ->
                convertFileUri(File(path))
            }
        }

    /**
     * FileProvider.getUriForFile needs this authority to match a provider declared in the
     * manifest. It throws IllegalArgumentException for a file outside that provider's configured
     * paths.
     */
    private fun convertFileUri(file: File): Uri {
        return FileProvider.getUriForFile(
            appContext,
            "kr.mellevo.pairing.owner.fileprovider",
            file
        )
    }

    /**
     * The file name comes from elapsedNanos, so each call gets a new file under captured_image.
     * The path is saved before the Uri is returned, so the picture can be found again after the
     * camera returns.
     */
    fun issueCameraPhotoUri(): Uri {
        val file = CacheDirectories.getFile(
            appContext,
            "captured_image",
            Long.elapsedNanos().toString()
        )
        val uri = convertFileUri(file)
        imageFilePathForCamera.onNext(file.absolutePath.asOptional())
        return uri
    }

    /**
     * Returns true for the errors it acts on and false for all others. The calls combine it with
     * other handlers through +.
     */
    fun createErrorHandler(): ErrorHandler {
        return ErrorHandler.fromPredicate { throwable ->
            when (throwable) {
                is ChannelNotFoundException -> {
                    // A missing channelId ends the screen with the not-found message.
                    emitSignal(FinishActivitySignal(appContext.getString(R.string.aos_only_string_unit_channel_not_found_error)))
                    true
                }
                is LoadFailedException -> {
                    // Signals that loading failed instead of showing the exception message.
                    emitSignal(LoadFailedSignal())
                    true
                }
                is NotInitializedException -> {
                    logError(throwable, this@ChatRoomViewModel)
                    true
                }
                is SendFailException -> {
                    // Only a SendBirdException cause with code TOO_MANY_MESSAGES is logged and
                    // shown as a toast. Any other cause or code returns false.
                    val cause = throwable.throwable
                    when (cause) {
                        is SendBirdException -> {
                            when (cause.code) {
                                SendFailException.TOO_MANY_MESSAGES -> {
                                    logError(throwable, this@ChatRoomViewModel)
                                    throwable.toastShort()
                                    true
                                }
                                else -> false
                            }
                        }
                        else -> false
                    }
                }
                else -> false
            }
        }
    }

    /**
     * The owner web page of this room's reservation; empty while no channel is set.
     */
    fun getReservationDetailUrl(): Single<Optional<String>> = reservationChannel.first()
        .map(ReservationIdMapper<ReservationChatChannel, String>())
        .map(ReservationUrlMapper<String, String>())

    /**
     * Emits the stored chat user id as an Optional. sendMessage and uploadImage take only its
     * first value.
     */
    fun observeChatUserId(): Flowable<Optional<String>> = accountPref.get().getChatUserId()

    /**
     * Fetches one page of older messages. If isLoading is already true, filter completes empty and
     * nothing happens. A missing collection raises LoadFailedException, which becomes
     * LoadFailedSignal.
     */
    fun loadMessages() {
        isLoading.first()
            .filter { !it }
            .observeOnComputation()
            .flatMapSingleElement { item ->
                Singles.irrelevant {
                    // The flag is raised before the collection is read, so a second call made
                    // during this load finds it true and skips.
                    isLoading.onNext(true)
                }.map { item }
            }
            .observeOnIo()
            .flatMapSingleElement {
                // The collection is read on the io scheduler after the flag has been set.
                messageCollection.first()
            }
            .unwrapOption(LoadFailedException())
            .flatMapSingleElement { collection ->
                loadMessage(collection, MessageCollection.Direction.PREVIOUS)
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (ErrorHandler.fromOnError {
                // Clears the flag on any error, so a failed load does not stop later loads.
                isLoading.onNext(false)
            } + createErrorHandler() + logErrorFunctions).onError, onComplete = {
                // NOP.
            }, onSuccess = {
                isLoading.onNext(false)
            })
    }

    /**
     * Starts seven subscriptions for the screen's lifetime. They cover push token registration,
     * collection refresh, initial loading, applying message events, forwarding sending messages,
     * the startup pref-message insert and the reservation channel lookup.
     */
    override fun onCreate() {
        super.onCreate()

        // Registers the push token on every true value of connectCompleted, which includes each
        // successful connect call.
        connectCompleted.flowable()
            .filter { it }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = {
                pushController.registerPushToken()
            })

        // skip(1) drops the Singleton the relay was created with, so a collection is only built
        // after an explicit trigger. Each trigger is also dropped unless connectCompleted is true.
        // The throttle merges the connect success and a RECONNECT event that arrive together.
        refreshTrigger.flowable()
            .skip(1)
            .flatMapSingle {
                // Reads connectCompleted when each trigger arrives, so a trigger that comes before
                // a successful connect is dropped by the filter below.
                connectCompleted.first()
            }
            .filter { it }
            .throttleLatestMillis(50L)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = {
                tryInitCollection()
            })

        // Each newly stored collection starts an initial load. The none that disconnect writes is
        // filtered out.
        messageCollection
            .flowable()
            .filter { it.isDefined }
            .map { it.getOrThrow() }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = {
                loadInitialMessages()
            })

        // Applies each event to a copy of the current list and writes the copy back, so readers of
        // messageList never see a list mid-change.
        messageEvent
            .flowable()
            .filter { it.isDefined }
            .map { it.getOrThrow() }
            .observeOn(Schedulers.message())
            .flatMapSingle { messageUpdate ->
                messageList.first().map { items ->
                    val list = items.toMutableList().apply {
                        val updateMessages = messageUpdate.messages
                        when (messageUpdate.action) {
                            MessageEventAction.REMOVE -> {
                                // Removes every list entry that isEqualMessage to any of the
                                // event's messages, duplicates included.
                                removeAll { item -> updateMessages.any { item.isEqualMessage(it) } }
                            }
                            // Insert and update share one path, so inserting a message already in
                            // the list replaces it rather than adding a second copy.
                            MessageEventAction.INSERT, MessageEventAction.UPDATE -> {
                                updateMessages.forEach { message ->
                                    val index = indexOfFirst { it.isEqualMessage(message) }
                                    // Removes at most the first equal entry. The insert position
                                    // is then computed on the shortened list.
                                    if (index >= 0) this.removeAt(index)
                                    // For example, updating b in [c, b, a] first gives [c, a], and
                                    // b is then added back at the index findIndexToInsert returns
                                    // for that list.
                                    this.add(message.findIndexToInsert(this), message)
                                }
                            }
                            MessageEventAction.CLEAR -> {
                                clear()
                            }
                        }
                    }
                    // The write happens inside map, so the list is already stored when the Single
                    // emits.
                    messageList.onNext(list)
                }
            }
            .observeOn(Schedulers.message())
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { })

        // Forward the sending messages of each message event to the message preferences.
        messageEvent
            .flowable()
            .filter { it.isDefined }
            .map { it.getOrThrow() }
            .map {
                // Keeps only messages that carry a sendingChatMessage. The filter below drops
                // events where none of them do.
                val sendingMessages = it.messages.mapNotNull { message ->
                    message.sendingChatMessage
                }
                sendingMessages to it.action
            }
            .filter { it.first.isNotEmpty() }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = {
                messagePrefController.needUpdateMessages
                    .onNext(it)
            })

        // Inserts the messages messagePrefController keeps for this channel. They can appear
        // before the chat collection exists.
        channelId
            .first()
            .unwrapOption(ChannelNotFoundException())
            .flatMap {
                messagePrefController.getPrefMessage(it)
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + logErrorFunctions).onError, onSuccess = {
                messageEvent.onNext(MessageListUpdate(it, MessageEventAction.INSERT).asOptional())
            })

        // Runs only when no reservationChannel was set before onCreate (a room opened by its
        // channelId alone). It loads that channel from the server, and completes quietly when one
        // is set.
        reservationChannel
            .first()
            .filter(EmptyChannelPredicate)
            .flatMapSingleElement {
                // A missing channelId ends the screen through ChannelNotFoundException.
                channelId.first().unwrapOption(ChannelNotFoundException())
            }
            .map { channel ->
                GetReservationChatChannelParams(channel)
            }
            .flatMapSingleElement {
                // The reply's channel is stored in reservationChannel.
                reservationController.getReservationChannel(it)
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + logErrorFunctions).onError, onComplete = { }, onSuccess = {
                reservationChannel.onNext(Optional(it.channel))
            })
    }

    /**
     * For a SEND_BIRD message this is true when UnreadCountMapper gives a count of 0 or less: 0
     * gives true and 2 gives false. A missing count gives false. Any other message is exposed only
     * if it is a failed message.
     */
    fun isExposedMessage(message: ChatMessageItem): Single<Boolean> {
        return if (message.syncType == SyncType.SEND_BIRD) {
            messageCollection.first()
                .map(UnreadCountMapper<MessageCollection, Int>(message))
                .map { option ->
                    option.map { it <= 0 }.getOrElse(false)
                }
                .subscribeOnIo()
        } else {
            Single.just(message.isFailedMessage())
        }
    }

    /**
     * Forwards each read-receipt event as a signal on the main thread, and subscribes again when
     * the stream ends or fails.
     */
    fun readChannelStatus() {
        channelId.first().unwrapOption(ChannelNotFoundException())
            .flatMapPublisher { channelUrl ->
                sendBirdController.getReadReceiptFlowable(channelUrl)
            }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + dialogErrorFunctions).onError, onNext = {
                emitSignal(it)
            })
    }

    /**
     * Returns early on blank text, so whitespace-only input sends nothing. The zip needs a
     * collection, a channelId and a chat user id. Each item the sender emits is inserted with
     * INSERT, which replaces any equal entry, so later emissions update the same row.
     */
    fun sendMessage(content: String) {
        if (content.isBlank()) return

        Singles.zip(
            messageCollection.first().unwrapOption(NotInitializedException()),
            channelId.first().unwrapOption(ChannelNotFoundException()),
            observeChatUserId().firstOrNone().unwrapOption(NotInitializedException())
        )
            .flatMapPublisher { (collection, channel, chatUserId) ->
                messageController.sendMessage(
                    collection,
                    channel,
                    chatUserId,
                    content
                )
            }
            .flatMapSingle { chatMessage ->
                updateTempMessage(chatMessage).map {
                    chatMessage
                }
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + dialogErrorFunctions).onError, onComplete = {
                emitSignal(SendFailedSignal())
            })
    }

    /**
     * Returns a stream with no lifecycle binding, so each caller subscribes and handles errors
     * itself. Both sendImage overloads use it.
     */
    fun uploadImage(filePath: String): Flowable<ChatMessageItem> {
        return Singles.zip(
            messageCollection.first().unwrapOption(NotInitializedException()),
            channelId.first().unwrapOption(ChannelNotFoundException()),
            observeChatUserId().firstOrNone().unwrapOption(NotInitializedException())
        )
            .flatMapPublisher { (collection, channel, chatUserId) ->
                messageController.sendImage(
                    collection,
                    channel,
                    chatUserId,
                    filePath
                ).flatMapSingle { chatMessage ->
                    updateTempMessage(chatMessage).map {
                        chatMessage
                    }
                }
            }
            .subscribeOnIo()
    }

    /**
     * Adds api2ErrorFunctions to the error chain, unlike text sending.
     */
    fun sendImage(filePath: String) {
        uploadImage(filePath)
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + api2ErrorFunctions + dialogErrorFunctions).onError, onComplete = {
                emitSignal(SendFailedSignal())
            })
    }

    /**
     * Removes the old row first, then sends the content again as a new message.
     */
    fun resendMessage(message: ChatMessageItem) {
        when (message.contentType) {
            MessageContentType.TEXT -> {
                messageEvent.onNext(MessageListUpdate(listOf(message), MessageEventAction.REMOVE).asOptional())
                sendMessage(message.getContent())
            }
            MessageContentType.IMAGE -> {
                messageEvent.onNext(MessageListUpdate(listOf(message), MessageEventAction.REMOVE).asOptional())
                // If the message has no sending file path, only the removal happens.
                message.sendingChatMessage?.filePath?.apply {
                    sendImage(this)
                }
            }
            else -> {
                // DO NOTHING.
            }
        }
    }

    /**
     * Copies the content Uri into a new cache file first, then uploads the copy's path.
     */
    fun sendImage(contentUri: Uri) {
        val file = CacheDirectories.getFile(
            appContext,
            "captured_image",
            Long.elapsedNanos().toString()
        )
        FileUtil.saveStreamToFile(appContext, contentUri, file)
            .flatMapPublisher {
                uploadImage(it.path)
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + api2ErrorFunctions + dialogErrorFunctions).onError, onComplete = {
                emitSignal(SendFailedSignal())
            })
    }

    /**
     * Turns the collection's callback fetch into a Single. A null exception means success and
     * emits Singleton, and any other value becomes the error.
     */
    internal fun loadMessage(
        messageCollection: MessageCollection,
        fetchDirection: MessageCollection.Direction
    ): Single<Singleton> {
        return Single.create { emitter ->
            messageCollection.fetchSucceededMessages(fetchDirection) { exception ->
                if (exception != null) {
                    emitter.onError(exception)
                } else {
                    emitter.onSuccess(Singleton)
                }
            }
        }
    }

    /**
     * fromCallable posts the INSERT only when subscribed, so the event runs inside the send stream
     * on its scheduler.
     */
    private fun updateTempMessage(newMessageAdded: ChatMessageItem): Single<Singleton> {
        return Single.fromCallable {
            messageEvent.onNext(MessageListUpdate(listOf(newMessageAdded), MessageEventAction.INSERT).asOptional())
            Singleton
        }
    }

    /**
     * Fetches PREVIOUS and then NEXT in order. NEXT starts only after PREVIOUS succeeds, and an
     * error in the first fetch skips the second. It uses the same isLoading guard as loadMessages.
     */
    private fun loadInitialMessages() {
        isLoading.first()
            .filter { !it }
            .observeOnComputation()
            .flatMapSingleElement { item ->
                Singles.irrelevant {
                    isLoading.onNext(true)
                }.map { item }
            }
            .observeOnIo()
            .flatMapSingleElement {
                messageCollection.first()
            }
            .unwrapOption(LoadFailedException())
            .flatMapSingleElement { collection ->
                loadMessage(collection, MessageCollection.Direction.PREVIOUS).map { collection }
            }
            .flatMapSingleElement { collection ->
                loadMessage(collection, MessageCollection.Direction.NEXT).map { collection }
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (ErrorHandler.fromOnError {
                // Clears the flag on error so that loadMessages can still run afterwards.
                isLoading.onNext(false)
            } + createErrorHandler() + logErrorFunctions).onError, onComplete = {
                // NOP.
            }, onSuccess = {
                isLoading.onNext(false)
            })
    }

    /**
     * Passes the current collection Optional and the channelId to MessageCollectionLoader. Storing
     * its result wakes the messageCollection pipeline in onCreate, which runs loadInitialMessages.
     */
    private fun tryInitCollection() {
        Singles.zip(
            messageCollection.first(),
            channelId.first().unwrapOption(ChannelNotFoundException())
        )
            .flatMap(MessageCollectionLoader(this))
            .map { it.asOptional() }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (createErrorHandler() + logErrorFunctions).onError, onSuccess = {
                messageCollection.onNext(it)
            })
    }

    /**
     * An inner class because its message comes from appContext. createErrorHandler maps it to
     * LoadFailedSignal.
     */
    inner class LoadFailedException : IllegalStateException(appContext.getString(R.string.aos_only_string_unit_channel_initialize_error))

    /**
     * Raised when the collection or the chat user id is missing. createErrorHandler only logs it.
     */
    class NotInitializedException : IllegalStateException()

    /**
     * Raised when channelId is none. createErrorHandler ends the screen.
     */
    class ChannelNotFoundException : IllegalStateException()

    /**
     * Emitted when a text or image send stream completes.
     */
    class SendFailedSignal : BaseViewModel.Signal

    /**
     * Carries the text, read from a string resource at each place it is emitted, for the screen to
     * show before it finishes.
     */
    data class FinishActivitySignal(val message: String) : BaseViewModel.Signal

    /**
     * Emitted by createErrorHandler for LoadFailedException.
     */
    class LoadFailedSignal : BaseViewModel.Signal

    data class NewMessageSignal(val message: String) : BaseViewModel.Signal

    class DismissSignal : BaseViewModel.Signal
}
