/*
 * Shows the owner's reservation requests in a RecyclerView, all fed by an injected
 * RequestViewModel. onInject must run before any field is read. onResume starts a periodic tick
 * and asks for a refresh. onViewCreated connects the view model's event stream and item list to
 * ItemAdapter. The adapter turns each ItemHolder subtype into an ItemType ordinal and then back
 * into a view holder. Each holder binds its own data and subscribes to click or clock streams
 * whose lifetime is tied to that holder through untilLifecycle(this).
 */
package app.request.inject

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.getColorCompat
import app.rx.view.clicks
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.observeOnIo
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.relay.onNextIrrelevant
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.operators.whenEnd
import app.timeformat.currentMillis
import app.binding.throttleUi
import app.ui.units.dpToPx
import app.ui.units.spToPx
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.devtools.App
import app.ui.adapter.BaseBindingViewHolder
import app.ui.adapter.DefaultRecyclerAdapter
import app.ui.base.ViewBindingFragment
import com.bumptech.glide.Glide
import app.di.OwnerComponent
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.mellevo.pairing.owner.R
import app.request.binding.RequestBinding as FragmentRequestBinding
import app.request.binding.RequestItemBinding as ItemRequestBinding
import app.request.binding.RequestEmptyBinding as ItemRequestEmptyBinding
import app.request.binding.RequestHeaderBinding as ItemRequestHeaderBinding
import app.request.binding.RequestNoticeBinding as ItemRequestNoticeBinding
import app.request.binding.RequestTailBinding as ItemRequestTailBinding
import kr.mellevo.pairing.owner.feature.request.RequestViewModel
import kr.mellevo.protocol.pairing.guestName
import kr.mellevo.protocol.pairing.progressStateBackgroundColor
import kr.mellevo.protocol.pairing.progressStateTextColor
import kr.mellevo.protocol.pairing.getRentalDuration
import kr.mellevo.protocol.pairing.requestDateFormatted
import kr.mellevo.protocol.pairing.sharingPoint
import kr.mellevo.protocol.pairing.isEnabled
import kr.mellevo.protocol.pairing.toStringResId

class RequestFragment : ViewBindingFragment<FragmentRequestBinding>() {

    /**
     * Handles errors the user should see: it is the onError target of every subscription here, and
     * it catches errors on the click streams.
     */
    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler
    /**
     * Only logs errors. It catches failures on the signal, item-list and remaining-time streams,
     * and onCatchResumeNext keeps those streams alive afterwards.
     */
    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler
    @Inject
    lateinit var viewModel: RequestViewModel

    /**
     * Created lazily on first access, which is in onViewCreated. Because it is a fragment
     * property, the same instance is reattached whenever the view is recreated.
     */
    val adapter by lazy {
        ItemAdapter()
    }

    /**
     * The getter builds a new InflateHolder on every read.
     */
    override val bindingFactory get() = InflateHolder(FragmentRequestBinding::inflate)

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {

        // The lambda is evaluated later, so while the fragment is detached and its context is
        // null, the error module falls back to appContext.
        val errorModule = ErrorModule { fragment.context ?: appContext }

        // Fills the @Inject fields above. Those fields are lateinit, so any lifecycle method that
        // reads them before this call throws.
        appComponent.plus(errorModule).plus(RequestModule(fragment, savedInstanceState)).inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Ticks right away and then every TIME_TICK_WIDTH ms while the fragment is resumed.
        Flowable.interval(TIME_TICK_WIDTH, TimeUnit.MILLISECONDS, Schedulers.io())
            .startWith(-1)
            .observeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = { viewModel.refreshTick.onNextIrrelevant() }
            )

        // Fires on every resume, not only the first, so the list reloads when the user returns to
        // this screen.
        viewModel.refreshTrigger.onNextIrrelevant()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps only view-model events, casts them, logs failures and resumes. repeatWhen
        // resubscribes if the source completes. ProgressHider runs only when the chain finally
        // terminates.
        viewModel.signals()
            .filter(ViewModelEventFilter)
            .map(ViewModelEventCast)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .doOnTerminate(ProgressHider(this))
            .onBackpressureLatest()
            .untilLifecycle(fragment)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ProgressEventBinder(this)
            )

        // The !! requires a live view binding, which holds here because super.onViewCreated has
        // already run.
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addOnScrollListener(ToolbarScrollListener(this))

        // throttleLatestMillis(50) thins out bursts, so several list updates inside one 50 ms
        // window do not each reach the adapter. observeOnMain comes before the binder because the
        // binder touches views.
        viewModel.itemList.flowable()
            .throttleLatestMillis(50)
            .map(ItemsWithReservationCheck)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .observeOnMain()
            .untilLifecycle(fragment)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ListVisibilityBinder(this)
            )
    }

    /**
     * Each ordinal doubles as a RecyclerView view type. getItemViewType encodes it and
     * onInstantiateViewHolder decodes it with values(), so both sides always agree on the order.
     */
    private enum class ItemType {
        HEADER,
        NOTICE,
        RESERVATION,
        LOAD_MORE,
        TAIL,
    }

    inner class ItemAdapter : DefaultRecyclerAdapter<RequestViewModel.ItemHolder>() {

        override fun getItemViewType(position: Int): Int {
            // The when has no else branch, so each new ItemHolder subtype needs its own mapping
            // here. ErrorItem is deliberately drawn with the HEADER layout.
            return when (currentList[position]) {
                is RequestViewModel.ItemHolder.ErrorItem -> ItemType.HEADER
                is RequestViewModel.ItemHolder.Notice -> ItemType.NOTICE
                is RequestViewModel.ItemHolder.Reservation -> ItemType.RESERVATION
                is RequestViewModel.ItemHolder.LoadMore -> ItemType.LOAD_MORE
                is RequestViewModel.ItemHolder.DividerItem -> ItemType.TAIL
            }.ordinal
        }

        override fun onInstantiateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder<RequestViewModel.ItemHolder, *, *> {
            // Indexing values() throws for an out-of-range int. Only ordinals produced by
            // getItemViewType reach this point.
            return when (ItemType.values()[viewType]) {
                ItemType.HEADER -> HeaderViewHolder(parent)
                ItemType.NOTICE -> NoticeViewHolder(parent)
                ItemType.RESERVATION -> ReservationViewHolder(parent)
                ItemType.LOAD_MORE -> LoadMoreViewHolder(parent)
                ItemType.TAIL -> TailViewHolder(parent)
            }
        }
    }

    inner class HeaderViewHolder(
        parent: ViewGroup
    ) : BaseBindingViewHolder<RequestViewModel.ItemHolder, RequestViewModel.ItemHolder.ErrorItem, ItemRequestHeaderBinding>(parent, ItemRequestHeaderBinding::inflate) {
        /**
         * Exposes the outer fragment to helper callables that receive only the holder.
         */
        val requestFragment: RequestFragment get() = this@RequestFragment

        override fun onBind(item: RequestViewModel.ItemHolder.ErrorItem, position: Int) {

            // first() reads the current cancel-filter value once per bind and applies it on the
            // main thread. It does not keep listening for later changes.
            viewModel.cancelFilter
                .first()
                .subscribeOnIo()
                .observeOnMain()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onSuccess = CancelFilterBinder(this)
                )

            // Debounced clicks toggle the cancel filter. A failed toggle is shown to the user and
            // the stream resumes, so later taps still work.
            binding.cancelFilter.clicks()
                .throttleUi()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = CancelFilterToggleAction(this)
                )
        }
    }

    inner class NoticeViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<RequestViewModel.ItemHolder, RequestViewModel.ItemHolder.Notice, ItemRequestNoticeBinding>(parent, ItemRequestNoticeBinding::inflate) {
        val requestFragment: RequestFragment get() = this@RequestFragment


        override fun onBind(item: RequestViewModel.ItemHolder.Notice, position: Int) {

            val topNotice = item.notice

            // Only the notice title is shown. The whole notice object goes to the click action
            // below.
            binding.noticeText.text = topNotice.title

            // TopNoticeClickAction captures this bind's notice. When the holder is rebound, the
            // new subscription carries the new notice.
            binding.buttonDetail.clicks()
                .throttleUi()
                .filterActivityStable()
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = TopNoticeClickAction(this, topNotice)
                )
        }
    }

    inner class ReservationViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<RequestViewModel.ItemHolder, RequestViewModel.ItemHolder.Reservation, ItemRequestBinding>(parent, ItemRequestBinding::inflate) {
        val requestFragment: RequestFragment get() = this@RequestFragment


        override fun onBind(item: RequestViewModel.ItemHolder.Reservation, position: Int) {

            val ownerReservationView = item.ownerReservationView

            // Each tap is mapped to a URL built from this reservation, and OpenWebUrlAction opens
            // that URL.
            binding.clickArea.clicks()
                .throttleUi()
                .filterActivityStable()
                .map(ReservationUrlMapper(ownerReservationView))
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = OpenWebUrlAction(this)
                )

            // The progress state decides the label text, the text color and the background color.
            binding.progress.text = getString(ownerReservationView.progress.toStringResId())

            binding.progress.setTextColor(context.getColorCompat(ownerReservationView.progressStateTextColor))
            binding.progress.setBackgroundColor(context.getColorCompat(ownerReservationView.progressStateBackgroundColor))

            // reservation is nullable. When it is missing, the guest name, rental duration and
            // request date are set to null text rather than keeping values from an earlier bind.
            binding.guestName.text = ownerReservationView.reservation?.guestName
            // The same isEnabled flag is applied to every text and photo view, so the whole row
            // shows one enabled state.
            binding.guestName.isEnabled = ownerReservationView.isEnabled

            binding.rentalInterval.text = ownerReservationView.reservation?.getRentalDuration()
            binding.rentalInterval.isEnabled = ownerReservationView.isEnabled

            binding.requestDate.text = ownerReservationView.reservation?.requestDateFormatted
            binding.requestDate.isEnabled = ownerReservationView.isEnabled

            binding.sharingPoint.text = ownerReservationView.sharingPoint
            binding.sharingPointTag.isEnabled = ownerReservationView.isEnabled
            binding.sharingPoint.isEnabled = ownerReservationView.isEnabled

            binding.guestPhoto.isEnabled = ownerReservationView.isEnabled

            // Any null in the profile-image chain gives Glide a null model, and the placeholder
            // stays visible. circleCrop runs after centerCrop, which yields a round avatar.
            Glide.with(context)
                .load(ownerReservationView.reservation?.guest?.profileImageUrl?.value)
                .placeholder(R.drawable.gr_none_profile_56)
                .centerCrop()
                .circleCrop()
                .into(binding.guestPhoto)

            // startWith(currentMillis) works out the remaining time as soon as the row binds,
            // instead of waiting for the first emission from viewModel.now.
            viewModel.now.startWith(Long.currentMillis())
                .map(RemainingTimeMapper(this, ownerReservationView))
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .subscribeOnIo()
                .observeOnMain()
                .onBackpressureLatest()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = dialogErrorFunctions.onError,
                    onNext = RemainingTimeBinder(this)
                )
        }
    }

    private inner class LoadMoreViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<RequestViewModel.ItemHolder, RequestViewModel.ItemHolder.LoadMore, ItemRequestEmptyBinding>(parent, ItemRequestEmptyBinding::inflate) {

        override fun onBind(item: RequestViewModel.ItemHolder.LoadMore, position: Int) {
            // The next page is requested from nextToken whenever this row is bound, that is, when
            // it scrolls into view. A rebind of the same row requests again with the same token.
            viewModel.loadMore(item.nextToken.value)
        }
    }

    /**
     * Has no onBind override, so it only inflates its layout and binds nothing.
     */
    private inner class TailViewHolder(parent: ViewGroup) :
        BaseBindingViewHolder<RequestViewModel.ItemHolder, RequestViewModel.ItemHolder.DividerItem, ItemRequestTailBinding>(parent, ItemRequestTailBinding::inflate)

    companion object {
        /**
         * 3 seconds, which is 3000 ms.
         */
        val TIME_TICK_WIDTH = TimeUnit.SECONDS.toMillis(3)

        /**
         * Converted once, using App.context, when the companion object initialises. A later change
         * in font scale or density is not picked up.
         */
        val HEADER_TEXT_SIZE = spToPx(28f, App.context)
        val HEADER_TEXT_LINE_SPACING_EXTRA = spToPx(8f, App.context)
        val HEADER_LAYOUT_MARGIN_TOP = dpToPx(8f, App.context)

        /**
         * A pixel sum. For example, if sp and dp both scale by 2, it is 56 + 16 + 16 = 88 px.
         */
        val HEADER_HEIGHT: Int = HEADER_TEXT_SIZE + HEADER_TEXT_LINE_SPACING_EXTRA + HEADER_LAYOUT_MARGIN_TOP
    }

}
