/*
 * Shows a month-by-month calendar grid with selectable days and wires it through Rx streams to an
 * injected view model. onInject builds the injection graph and, when the view model is provided,
 * reads StartArgs from the launching intent, finishing the activity if a car id is absent or
 * reading fails. onCreate subscribes each view-model signal type and state stream to a handler
 * bound to the activity lifecycle. It also combines the calendar items, selected day midnights and
 * disable flag into the list submitted to CalendarAdapter, whose view holders draw titles, blanks
 * and days. onStart requests a refresh each time the activity becomes visible.
 */
package kr.mellevo.pairing.owner.feature.date

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.squareup.moshi.JsonClass
import io.reactivex.rxkotlin.Flowables
import app.bundle.getColorStateListCompat
import app.bundle.getDrawableCompat
import app.binding.setVisible
import app.binding.throttleUi
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.devtools.App as BaseApplication
import app.di.OwnerComponent
import app.di.factory.ActionButtonLabelMapper
import app.di.factory.ActionButtonUpdater
import app.di.factory.ActivityFinisher
import app.di.factory.CalendarItem
import app.di.factory.ChangeCompleteSnackbarAction
import app.di.factory.ContentVisibilityAction
import app.di.factory.DatePickerBackPressedAction
import app.di.factory.DatePickerModule
import app.di.factory.DateItemDecoration
import app.di.factory.ErrorFunctionsModule
import app.di.factory.HideProgressAction
import app.di.factory.InitializedSignalMapper
import app.di.factory.ItemListSubmitter
import app.di.factory.ModifySelectedDaysConsumer
import app.di.factory.ProgressVisibilityAction
import app.di.factory.ReservationPopupAction
import app.di.factory.SelectableDayFilter
import app.di.factory.SelectionClearer
import app.di.factory.ServiceErrorDialogAction
import app.di.factory.ToolbarRightEnabler
import app.errors.SeoulDateFormat
import app.errors.asOptional
import app.errors.emptyString
import app.lifecycle.autodispose.untilLifecycle
import app.logging.logError
import app.permissions.StartIntentKeys
import app.recycler.item.PooledItem
import app.relay.onNextIrrelevant
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.throttleLatestMillis
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.timeformat.toCalendar
import app.ui.adapter.BaseBindingViewHolder
import app.ui.adapter.DefaultRecyclerAdapter
import app.ui.base.ViewBindingActivity
import app.ui.snackbar.MessageSnackbar.Builder as SnackbarBuilder
import app.ui.widget.navigationClicks
import app.units.dpToPx
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.abs
import kotlin.reflect.jvm.jvmName
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import app.request.binding.ActivityDatePickerBinding
import app.request.binding.CalendarDayBinding as ItemCalendarDayBinding
import app.request.binding.CalendarTitleBinding as ItemCalendarTitleBinding

class DatePickerActivity : ViewBindingActivity<ActivityDatePickerBinding>() {

    /**
     * Moshi generates the JSON adapter for these start arguments; carId may be null here, but
     * onProvide rejects a null or empty id.
     */
    @JsonClass(generateAdapter = true)
    data class StartArgs(val carId: String? = null) : StartIntentKeys()

    /**
     * Filled by inject(this) in onInject and read by every subscription set up in onCreate.
     */
    @Inject lateinit var viewModel: DatePickerViewModel

    /**
     * Click streams report errors through this handler, and every subscription passes its final
     * onError here.
     */
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler
    /**
     * View-model streams report errors through this handler before reaching the subscriber.
     */
    @Inject lateinit var logErrorFunctions: DebugErrorHandler

    override val bindingFactory = InflateHolder(ActivityDatePickerBinding::inflate)

    /**
     * Lazy, so the first access creates the adapter; both onCreate and DateSpanSizeLookup read
     * this same instance.
     */
    val adapter by lazy { CalendarAdapter() }

    /**
     * Compares the collapsed distance with the full scroll range: with totalScrollRange 200,
     * offset -200 hides the divider and shows the title (alpha 1), while offset -50 shows the
     * divider and hides the title.
     */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val absOffset = abs(verticalOffset)
        binding.divider.setVisible(absOffset < appBarLayout.totalScrollRange)
        binding.toolbar.titleAlpha = if (appBarLayout.totalScrollRange == abs(verticalOffset)) 1f else 0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each view-model subscription follows the same chain: filter by signal type, then cast
        // (the cast cannot fail after the filter), catch errors with the log handler, resubscribe
        // via repeatWhen, deliver on the main thread, keep only the latest item under
        // backpressure, and dispose with the activity lifecycle.
        viewModel.signals()
            .filter { it is DatePickerViewModel.ErrorSignal }
            .map { it as DatePickerViewModel.ErrorSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = DatePickerBackPressedAction(this))

        viewModel.signals()
            .filter { it is DatePickerViewModel.EmptyResultSignal }
            .map { it as DatePickerViewModel.EmptyResultSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ServiceErrorDialogAction(this))

        // Only the message text reaches showSnackBar, which drops blank messages.
        viewModel.signals()
            .filter { it is DatePickerViewModel.RefreshSignal }
            .map { it as DatePickerViewModel.RefreshSignal }
            .map { it.message }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = { showSnackBar(it) })

        viewModel.signals()
            .filter { it is DatePickerViewModel.ReservationsChangedSignal }
            .map { it as DatePickerViewModel.ReservationsChangedSignal }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ChangeCompleteSnackbarAction(this))

        // flatMapSingle turns each BlockState into the value given to ProgressVisibilityAction;
        // because doOnTerminate follows observeOnMain, HideProgressAction runs on the main thread
        // if this stream ends.
        viewModel.signals()
            .filter { it is BaseViewModel.BlockState }
            .map { it as BaseViewModel.BlockState }
            .flatMapSingle(InitializedSignalMapper(this))
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ProgressVisibilityAction(this))

        // distinctUntilChanged makes ContentVisibilityAction run only when the initialized value
        // actually changes.
        viewModel.initialized.flowable()
            .distinctUntilChanged()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ContentVisibilityAction(this))

        // The right toolbar text starts disabled and is enabled only once the selection set emits
        // a non-empty value.
        binding.toolbar.setRightTextEnabled(false)
        viewModel.selectedDayMidnights.flowable()
            .map { it.isNotEmpty() }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ToolbarRightEnabler(this))

        // Click streams are throttled against rapid taps and do not switch threads before their
        // handlers.
        binding.toolbar.navigationClicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ActivityFinisher(this))

        binding.toolbar.rightTextClicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = SelectionClearer(this))

        // The same non-empty flag picks the button label through ActionButtonLabelMapper before
        // ActionButtonUpdater applies it.
        viewModel.selectedDayMidnights.flowable()
            .map { it.isNotEmpty() }
            .map(ActionButtonLabelMapper(this))
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ActionButtonUpdater(this))

        binding.scrollView.isNestedScrollingEnabled = false

        // The header starts on Sunday, and the grid below has seven columns, one per weekday.
        binding.days.sunday.dayText.text = context.getString(R.string.pairing_common_sunday)
        binding.days.monday.dayText.text = context.getString(R.string.pairing_common_monday)
        binding.days.tuesday.dayText.text = context.getString(R.string.pairing_common_tuesday)
        binding.days.wednesday.dayText.text = context.getString(R.string.pairing_common_wednesday)
        binding.days.thursday.dayText.text = context.getString(R.string.pairing_common_thursday)
        binding.days.friday.dayText.text = context.getString(R.string.pairing_common_friday)
        binding.days.saturday.dayText.text = context.getString(R.string.pairing_common_saturday)

        binding.calendarRecyclerView.adapter = adapter
        // Seven spans make one grid row per week; DateSpanSizeLookup lets a title fill a whole
        // row.
        binding.calendarRecyclerView.layoutManager =
            GridLayoutManager(context, 7).apply { spanSizeLookup = DateSpanSizeLookup() }
        // With no item animator, resubmitting the list on each selection change redraws cells
        // without change animations.
        binding.calendarRecyclerView.itemAnimator = null
        with(binding.calendarRecyclerView.recycledViewPool) {
            // getItemViewType and onInstantiateViewHolder index ItemType by viewType, so each
            // viewType must equal its ordinal; pools hold 7 titles, 98 blanks and 217 days, and
            // coerceAtLeast keeps each at least 1.
            ItemType.values().forEach { setMaxRecycledViews(it.viewType, it.poolSize.coerceAtLeast(1)) }
        }
        binding.calendarRecyclerView.addItemDecoration(DateItemDecoration())

        // combineLatest waits until all three sources have emitted; throttleLatestMillis(50) then
        // merges bursts, so several changes within 50 ms produce one submitted list.
        Flowables.combineLatest(
            viewModel.calendarItemList.flowable(),
            viewModel.selectedDayMidnights.flowable(),
            viewModel.disable.flowable()
        )
            .throttleLatestMillis(50L)
            .map { (items, selections, disable) -> items.toShowableDayItems(selections, disable) }
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ItemListSubmitter(this))

        binding.button.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ReservationPopupAction(this))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the calendar data is
        // requested again each time.
        viewModel.forceRefresh.onNextIrrelevant()
    }

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        // The DatePickerModule callback receives provided objects, and only a DatePickerViewModel
        // is passed on to onProvide.
        appComponent.plus(ErrorFunctionsModule { activity })
            .plus(DatePickerModule(activity, savedInstanceState) {
                if (it is DatePickerViewModel) {
                    onProvide(it)
                }
            })
            .inject(this)
    }

    private fun onProvide(model: DatePickerViewModel) {
        try {
            // The key joins the qualified class name (or jvmName when the class has none) with a
            // fixed suffix; a result of another type makes the cast throw, which the catch below
            // handles.
            val args = model.intentExtractor.extractStartIntent(
                activity.intent,
                "${(StartArgs::class.qualifiedName ?: StartArgs::class.jvmName)}<start-intent-args>",
                StartArgs::class
            ) as StartArgs?
            // A car id is required to show the calendar
            if (args?.carId.isNullOrEmpty()) throw IllegalArgumentException()
            // args cannot be null here, because a null args makes carId null and the check above
            // throws.
            model.startArgs.onNext(args.asOptional())
        } catch (exception: Exception) {
            // Any failure is logged against the model and the activity closes, so the calendar
            // never shows without a car id.
            exception.logError(model)
            activity.finish()
        }
    }

    fun showSnackBar(message: String) {
        // Empty or whitespace-only messages show no snackbar.
        if (message.isBlank()) return
        // The snackbar is anchored to the bottom button and shown with the 8 dp buttonMargin.
        SnackbarBuilder(activity, binding.coordinatorLayout)
            .setText(message)
            .setAnchor(binding.button)
            .build()
            .show(buttonMargin)
    }

    /**
     * Only Day items change. With disable set, every day becomes disabled and keeps its incoming
     * isSelected. Otherwise isSelected is set from membership: with selections {m1}, a day at m1
     * becomes selected and a day at m2 becomes unselected.
     */
    fun List<CalendarItem>.toShowableDayItems(selections: Set<Long>, disable: Boolean): List<CalendarItem> =
        if (disable) {
            asSequence().map { item ->
                when (item) {
                    is CalendarItem.Day -> item.copy(isEnabled = false)
                    else -> item
                }
            }.toList()
        } else {
            asSequence().map { item ->
                when (item) {
                    is CalendarItem.Day -> item.copy(isSelected = item.midnight in selections)
                    else -> item
                }
            }.toList()
        }

    /**
     * All three entries set their own pool size, so the default of 5 applies to none of them.
     */
    enum class ItemType(override val poolSize: Int = 5) : PooledItem {
        TITLE(6 + 1),
        BLANK(14 * 7),
        DAY(31 * 7)
    }

    inner class CalendarAdapter : DefaultRecyclerAdapter<CalendarItem>() {
        /**
         * The when has no else branch, so it must cover every CalendarItem subtype: Title, Day and
         * Blank.
         */
        override fun getItemViewType(position: Int): Int {
            return when (currentList[position]) {
                is CalendarItem.Title -> ItemType.TITLE
                is CalendarItem.Day -> ItemType.DAY
                is CalendarItem.Blank -> ItemType.BLANK
            }.viewType
        }

        /**
         * ItemType.values()[viewType] works only while viewType equals the enum ordinal, as the
         * pool setup in onCreate also requires.
         */
        override fun onInstantiateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder<CalendarItem, *, *> = when (ItemType.values()[viewType]) {
            ItemType.TITLE -> TitleViewHolder(parent)
            ItemType.BLANK -> BlankViewHolder(parent)
            ItemType.DAY -> DayViewHolder(parent)
        }
    }

    inner class TitleViewHolder(parent: ViewGroup) : BaseBindingViewHolder<CalendarItem, CalendarItem.Title, ItemCalendarTitleBinding>(parent, ItemCalendarTitleBinding::inflate) {
        override fun onBind(item: CalendarItem.Title, position: Int) {
            // The month label comes from monthTitleFormat, and isEnable drives its enabled
            // styling.
            binding.monthText.text = monthTitleFormat.format(item.midnight)
            binding.monthText.isEnabled = item.isEnable
        }
    }

    inner class BlankViewHolder(parent: ViewGroup) : BaseBindingViewHolder<CalendarItem, CalendarItem.Blank, ItemCalendarDayBinding>(parent, ItemCalendarDayBinding::inflate) {
        /**
         * Resets each property that DayViewHolder sets, so a blank cell shows no number, border,
         * background, reserved tag or check.
         */
        override fun onBind(item: CalendarItem.Blank, position: Int) {
            binding.dayText.text = emptyString()
            binding.dayText.isEnabled = false
            binding.dayText.background = null
            binding.dayLayout.borderColor = context.getColorStateListCompat(R.color.transparent)
            binding.dayText.isStateBoolean0 = false
            binding.tagReserved.setVisible(false)
            binding.dayText.isStateBoolean1 = false
            binding.dayCheck.setVisible(false)
        }
    }

    inner class DayViewHolder(parent: ViewGroup) : BaseBindingViewHolder<CalendarItem, CalendarItem.Day, ItemCalendarDayBinding>(parent, ItemCalendarDayBinding::inflate) {
        val activity get() = this@DatePickerActivity
        override fun onBind(item: CalendarItem.Day, position: Int) {
            // Each bind subscribes a new click stream, which ends with the holder's lifecycle.
            // SelectableDayFilter decides which clicks on this item pass, and copy() hands the
            // consumer a separate Day instance rather than the bound item.
            itemView.clicks()
                .throttleUi()
                .filter(SelectableDayFilter(item))
                .map { item.copy() }
                .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .untilLifecycle(this@DayViewHolder)
                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = ModifySelectedDaysConsumer(this@DayViewHolder))

            // The cell shows only the day-of-month number taken from the item's midnight
            // timestamp.
            binding.dayText.text =
                item.midnight.toCalendar().get(Calendar.DAY_OF_MONTH).toString()
            binding.dayText.isEnabled = item.isEnabled
            // State flag 0 marks a guest reservation and flag 1 a selection; both are applied to
            // the text and to its layout.
            binding.dayText.isStateBoolean0 = item.isGuestReserved
            binding.dayText.isStateBoolean1 = item.isSelected

            binding.dayLayout.isEnabled = item.isEnabled
            binding.dayLayout.isStateBoolean0 = item.isGuestReserved
            binding.dayLayout.isStateBoolean1 = item.isSelected
            // The today border appears only on enabled days.
            binding.dayLayout.borderColor =
                context.getColorStateListCompat(
                    if (item.isEnabled && item.isToday) R.color.grey060 else R.color.transparent
                )
            // The diagonal background marks owner reservations, and only on enabled days.
            binding.dayText.background = if (item.isEnabled && item.isOwnerReserved) context.getDrawableCompat(R.drawable.diagonal_rt_lb_grey060) else null

            binding.tagReserved.setVisible(item.isGuestReserved)

            // Requiring isEnabled hides the check on days that the disable path switched off while
            // leaving their isSelected flag set.
            binding.dayCheck.setVisible(item.isEnabled && item.isSelected)
        }
    }

    private inner class DateSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        // Month titles take a whole week row, days and blanks one cell
        override fun getSpanSize(position: Int): Int {
            return when (adapter.currentList[position]) {
                is CalendarItem.Title -> 7
                else -> 1
            }
        }
    }

    companion object {
        /**
         * The date pattern comes from a string resource filled with "yyyy" and "M", so it needs
         * the application context when the companion initializes.
         */
        private val monthTitleFormat = SeoulDateFormat(
            BaseApplication.context.getString(R.string.pairing_calendar_ym, "yyyy", "M")
        )
        /**
         * One dp converted to pixels.
         */
        val dividerHeight = dpToPx(1f)
        private val buttonMargin = dpToPx(8)
    }
}
