/*
 * Keeps the owner's chat channels as rows for a diffing recycler list: a header, one row per
 * channel, and a trailing load-more row, or a single empty-state row. loadChannels fetches a page
 * from ReservationRepository, toItems turns it into rows, and channelList receives the result.
 * loadMore reads the current rows first to decide whether the page is still wanted. onInject must
 * fill the injected fields before onCreate subscribes to refresh pushes.
 */
package kr.mellevo.pairing.owner.feature.chat.list

import app.bundle.ContextSupplier
import app.chat.connection.PushNotifier
import app.chat.connection.ReservationRepository
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.pairing.chat.di.ChatListLoader
import app.pairing.chat.di.ErrorFunctionsModule
import app.pref.di.Prefs
import app.recycler.item.DiffItem
import app.relay.StateRelay
import app.rx.operators.catchErrorFunctions
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import dagger.Lazy
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.pairing.ChannelOrderType
import kr.mellevo.protocol.pairing.GetReservationChatChannelsParams
import kr.mellevo.protocol.pairing.GetReservationChatChannelsResult
import kr.mellevo.protocol.pairing.ReservationChatChannel

/**
 * The owner's chat channels, newest message first, a page at a time. A push that refreshes the
 * chat list reloads the first page.
 */
class ChatListViewModel : BaseViewModel() {

    /**
     * Header and EmptyState are objects, so any two of each compare equal; ChatList and LoadMore
     * compare by their data-class fields.
     */
    sealed class ItemHolder : DiffItem {
        object Header : ItemHolder()

        data class ChatList(val reservationChatChannel: ReservationChatChannel) : ItemHolder() {
            /**
             * Two channel rows count as the same item when their channel ids match, whatever else
             * in the channel changed.
             */
            override fun identityEquals(other: DiffItem): Boolean {
                return other is ChatList && reservationChatChannel.channel?.channelId == other.reservationChatChannel.channel?.channelId
            }
        }

        data class LoadMore(val nextToken: StringValue) : ItemHolder()

        object EmptyState : ItemHolder()
    }

    lateinit var prefs: Lazy<Prefs>
    lateinit var logErrorFunctions: DebugErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var reservationController: ReservationRepository
    lateinit var notificationController: PushNotifier

    /**
     * Starts empty, and each successful load replaces the whole list rather than adding to it.
     */
    val channelList: StateRelay<List<ItemHolder>> = StateRelay.create(emptyList())

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorFunctionsModule(contextSupplier)).inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Errors from the push stream are logged through logErrorFunctions before
        // onCatchResumeNext. repeatWhen subscribes again when the stream completes, as
        // Flowables.whenEnd() signals. Every emission goes to ChatListLoader.
        notificationController.chatListRefresh
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ChatListLoader(this))
    }

    fun loadChannelList() {
        loadChannels(null, emptyList())
    }

    /**
     * The channels loaded so far stay; the next page takes the place of the LoadMore item.
     */
    fun loadMore(nextToken: StringValue) {
        // first() takes the rows once, at the moment of the tap.
        channelList.first()
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = dialogErrorFunctions.onError, onSuccess = { items ->
                if (items.lastOrNull() == ItemHolder.LoadMore(nextToken)) {
                    // Only the channel rows are kept; toItems adds the Header and a new LoadMore
                    // back around them.
                    loadChannels(nextToken, items.filterIsInstance<ItemHolder.ChatList>())
                }
            })
    }

    /**
     * A null nextToken asks for the first page. Channels come newest last message first, and the
     * new page is appended after loaded.
     */
    private fun loadChannels(nextToken: StringValue?, loaded: List<ItemHolder.ChatList>) {
        reservationController
            .getReservationChannels(
                GetReservationChatChannelsParams(nextToken = nextToken, order = ChannelOrderType.LATEST_LAST_MESSAGE)
            )
            .map { result -> toItems(loaded, result) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(onError = (api2ErrorFunctions + dialogErrorFunctions).onError, onSuccess = {
                channelList.onNext(it)
            })
    }

    private fun toItems(loaded: List<ItemHolder.ChatList>, result: GetReservationChatChannelsResult): List<ItemHolder> {
        val channels = loaded + result.channels.orEmpty().map { ItemHolder.ChatList(it) }
        // With no channels at all, the list is just EmptyState, without Header or LoadMore, even
        // if a token came back.
        if (channels.isEmpty()) return listOf(ItemHolder.EmptyState)
        val nextToken = result.nextToken?.takeIf { it.value.isNotEmpty() }
        // For example, 20 loaded plus 20 new channels with token "t2" give Header, 40 channel rows
        // and LoadMore("t2"). An empty or null token leaves out the LoadMore row.
        return listOf(ItemHolder.Header) + channels + listOfNotNull(nextToken?.let { ItemHolder.LoadMore(it) })
    }
}
