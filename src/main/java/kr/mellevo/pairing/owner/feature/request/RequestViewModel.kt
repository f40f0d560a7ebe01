/*
 * Drives the owner's reservation request list. The filter and refresh relays feed one pipeline in
 * onCreate that fetches the first page and publishes rows on itemList. loadMore fetches later
 * pages with the same filter and splices them in. The rows are notices, reservations, a divider
 * and a load-more row, plus an error row. now supplies the clock for the remaining-time labels.
 * onInject must fill the lateinit fields first.
 */
package kr.mellevo.pairing.owner.feature.request

import app.bundle.ContextSupplier
import app.chat.connection.ReservationRepository
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.errors.Counter
import app.errors.Irrelevant
import app.lifecycle.autodispose.untilLifecycle
import app.pref.AccountPref
import app.pref.di.Prefs
import app.recycler.item.DiffItem
import app.relay.PublishRelay
import app.relay.StateRelay
import app.request.inject.BooleanCombiner
import app.request.inject.ErrorModule
import app.request.inject.ItemListErrorHandler
import app.request.inject.ItemListMapper
import app.request.inject.ItemListSubmitter
import app.request.inject.LoadingOnCheckMapper
import app.request.inject.ReservationFetcher
import app.request.inject.ReservationStateFilter
import app.rx.operators.catchErrorFunctions
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.timeformat.currentMillis
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.pairing.GetReservationsParams
import kr.mellevo.protocol.pairing.OwnerReservationView
import kr.mellevo.protocol.pairing.ReservationTopNotice
import app.errors.ErrorHandler as ErrorFunctions
import app.errors.plus

class RequestViewModel : BaseViewModel() {

    lateinit var prefs: dagger.Lazy<Prefs>
    lateinit var accountPref: dagger.Lazy<AccountPref>
    lateinit var logErrorFunctions: DebugErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var reservationController: ReservationRepository

    /**
     * True hides canceled reservations.
     */
    val cancelFilter: StateRelay<Boolean> = StateRelay.create(false)

    /**
     * Each emission reloads the first page.
     */
    val refreshTrigger: PublishRelay<Irrelevant> = PublishRelay.create()

    /**
     * The fragment ticks this while it is resumed, so the remaining times are redrawn.
     */
    val refreshTick: PublishRelay<Irrelevant> = PublishRelay.create()

    /**
     * Each emission is the whole list of rows; it starts empty.
     */
    val itemList: StateRelay<List<ItemHolder>> = StateRelay.create(listOf())

    /**
     * Emits the current time at each tick, and nothing before the first tick.
     */
    val now: Flowable<Long>
        get() = refreshTick.flowable().map { Long.currentMillis() }

    override fun onCreate() {
        super.onCreate()
        // combineLatest waits until both sources have emitted. refreshTrigger has no initial
        // value, so nothing loads until its first emission. After that, a filter change or a
        // refresh reloads.
        Flowable.combineLatest(cancelFilter.flowable(), refreshTrigger.flowable(), BooleanCombiner())
            .switchMapSingle(LoadingOnCheckMapper(this))
            .map(ReservationStateFilter)
            .switchMapSingle(ReservationFetcher(this))
            .map(ItemListMapper)
            .catchErrorFunctions(
                errorFunctions = ErrorFunctions.fromOnError(coreFunction = ItemListErrorHandler(this)) + api2ErrorFunctions + dialogErrorFunctions
            )
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(
                onError = logErrorFunctions.onError,
                onNext = ItemListSubmitter(this)
            )
    }

    /**
     * Fetches the page after nextToken and puts its reservations in place of the load-more item.
     * A page whose load-more item is no longer in the list is dropped, so a rebound row does not
     * add the same page twice.
     */
    fun loadMore(nextToken: String) {
        // The page uses the current cancel filter, turned into states by ReservationStateFilter as
        // the first page is. It asks for 20 reservations after nextToken.
        cancelFilter.first()
            .map(ReservationStateFilter)
            .flatMap { states ->
                reservationController.getReservations(GetReservationsParams(Int32Value(20), StringValue(nextToken), states))
            }
            .flatMap { result ->
                itemList.first().map { list ->
                    if (list.none { it is ItemHolder.LoadMore && it.nextToken.value == nextToken }) {
                        // itemList is read after the fetch returns. If a refresh has replaced the
                        // list in the meantime, the token's row is gone and the page is dropped.
                        list
                    } else {
                        // A missing ownerReservations or an empty reservation list adds no rows.
                        val reservations = result.ownerReservations?.reservationViews.orEmpty().map { ItemHolder.Reservation(it) }
                        // A blank token gives no LoadMore, which ends paging. The DividerItem is
                        // still appended.
                        val loadMore = result.nextToken?.takeIf { it.value.isNotBlank() }?.let { ItemHolder.LoadMore(it) }
                        // For example, Notice, R1 to R20, Divider and LoadMore("t1"), with a page
                        // of 20 and token "t2", become Notice, R1 to R40, Divider and
                        // LoadMore("t2").
                        list.filter { it !is ItemHolder.DividerItem && it !is ItemHolder.LoadMore } +
                                reservations + listOfNotNull(ItemHolder.DividerItem, loadMore)
                    }
                }
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onError = (api2ErrorFunctions + dialogErrorFunctions).onError,
                onSuccess = { itemList.onNext(it) }
            )
    }

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorModule(contextSupplier)).inject(this)
    }

    sealed class ItemHolder : DiffItem {
        object ErrorItem : ItemHolder()
        data class Notice(val notice: ReservationTopNotice) : ItemHolder()
        data class Reservation(val ownerReservationView: OwnerReservationView) : ItemHolder()
        object DividerItem : ItemHolder()
        data class LoadMore(val nextToken: StringValue) : ItemHolder()
    }

    object LoadingKeys : Counter(1) {
        val INIT_REQUEST: Int = next()
    }
}
