/*
 * Loads a car's reservation allocations and turns them into a month-by-month calendar grid, and
 * lets the user select days and then create or cancel owner reservations on them. Each emission of
 * forceRefresh runs the load pipeline in onCreate, which stores the result in allocationResult and
 * the built grid in calendarItemList. modifySelectedDays edits selectedDayMidnights, and the
 * create and cancel flows read that set. After a create or cancel succeeds, the selection is
 * cleared and forceRefresh fires again, so the grid reloads. Every async flow wraps its work in
 * blockUi(true, …) and blockUi(false, …) with its own LoadingKey.
 */
package kr.mellevo.pairing.owner.feature.date

import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler as Api2ErrorHandler
import app.ui.toastShort
import app.permissions.BaseRequestCode
import app.permissions.Save as SavedState
import app.bundle.ContextSupplier
import app.logging.logError
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.onCatchResumeNext
import app.relay.PublishRelay
import app.relay.StateRelay
import app.relay.onNextIrrelevant
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.operators.throwIf
import app.rx.operators.unwrapOption
import app.rx.operators.whenEnd
import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.errors.asOptional
import app.errors.nextMonthDayCount
import app.errors.previousMonthDayCount
import app.errors.orElse
import app.errors.plus
import app.errors.setEndOfDay
import app.errors.setMonthFirstDay
import app.errors.setMonthLastDay
import app.errors.setStartOfDay
import app.errors.isToday
import app.errors.symmetricDifference
import app.timeformat.currentMillis
import app.timeformat.toCalendar
import app.chat.connection.OwnerReservationRepository
import app.di.OwnerComponent
import app.di.factory.CalendarItem
import app.di.factory.ErrorFunctionsModule
import app.pref.di.Prefs
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.MONTHS_IN_A_YEAR
import kr.mellevo.protocol.pairing.CarAllocation
import kr.mellevo.protocol.pairing.GetOwnerCarAllocationsResult
import java.util.Calendar
import javax.inject.Inject

class DatePickerViewModel : BaseViewModel() {

    companion object

    /**
     * Raised when no allocation result is stored or its range is null; createErrorHandler turns it
     * into EmptyResultSignal.
     */
    class EmptyResultException : IllegalStateException()
    class EmptyResultSignal : Signal
    data class RefreshSignal(val message: String) : Signal
    class ReservationsChangedSignal : Signal
    class ErrorSignal : EmptySignal()

    /**
     * Each operation passes its own key to both its blockUi(true) and its blockUi(false) call, so
     * the start and end of one flow match each other.
     */
    object LoadingKey : BaseRequestCode() {
        val LOAD_DATA = next()
        val CREATE_RESERVATION = next()
        val CANCEL_RESERVATION = next()
        val MODIFY_SELECTION = next()
    }

    @Inject lateinit var api2ErrorFunctions: Api2ErrorHandler
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    @Inject lateinit var ownerReservationController: OwnerReservationRepository
    @Inject lateinit var prefs: dagger.Lazy<Prefs>

    @SavedState
    val initialized: StateRelay<Boolean> = StateRelay.create(false)
    @SavedState
    val startArgs: StateRelay<Optional<DatePickerActivity.StartArgs>> = StateRelay.create(Optional.none())
    /**
     * Nothing loads until this relay emits after onCreate has subscribed; the create and cancel
     * flows emit it after they succeed.
     */
    val forceRefresh: PublishRelay<Irrelevant> = PublishRelay.create()
    /**
     * Start-of-day millis of the days the user picked; modifySelectedDays toggles entries, and a
     * successful create or cancel empties the set.
     */
    @SavedState
    val selectedDayMidnights: StateRelay<Set<Long>> = StateRelay.create(emptySet())
    @SavedState
    val allocationResult: StateRelay<Optional<GetOwnerCarAllocationsResult>> = StateRelay.create(Optional.none())
    /**
     * Seeded from buildCalendarItems(null), which uses defaultRange with no allocations, so a grid
     * exists before the first load finishes.
     */
    val calendarItemList: StateRelay<List<CalendarItem>> = StateRelay.create(buildCalendarItems(null))

    val disable: StateRelay<Boolean> = StateRelay.create(false)

    override fun onCreate() {
        super.onCreate()

        // throttleLatest merges bursts of refreshes within 50 ms into one. switchMapSingle drops
        // an in-flight load when a newer one starts. On error the UI is unblocked first, and then
        // createErrorHandler and api2ErrorFunctions are tried in that order. repeatWhen
        // resubscribes on completion as whenEnd directs, so later refreshes still reach the
        // pipeline. A success unblocks the UI, sets initialized, and publishes the result and the
        // grid together.
        forceRefresh
            .flowable()
            .throttleLatestMillis(50)
            .doOnNext { blockUi(true, LoadingSpec(LoadingKey.LOAD_DATA)) }
            .switchMapSingle {
                // carId 파라미터 설정한 값을 가져온다.
                carIdSingle()
            }
            .switchMapSingle {
                // 예약 가능한 차량 정보 범위를 가져온다.
                ownerReservationController.getCarAllocations(it)
            }
            .throwIf(EmptyResultException()) { it.range == null }
            .map { it to buildCalendarItems(it) }
            .doOnError { blockUi(false, LoadingSpec(LoadingKey.LOAD_DATA)) }
            .catchErrorFunctions(
                errorFunctions = createErrorHandler()
            )
            .catchErrorFunctions(
                errorFunctions = api2ErrorFunctions
            )
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = {
                    val (allocations, calendarItems) = it
                    blockUi(false, LoadingSpec(LoadingKey.LOAD_DATA))
                    initialized.onNext(true)
                    allocationResult.onNext(allocations.asOptional())
                    calendarItemList.onNext(calendarItems)
                }
            )
    }

    /**
     * The predicate returns true when it handled the throwable, and false so that the next handler
     * in the chain can try. Unhandled Api2Exception codes and other types fall through.
     */
    fun createErrorHandler() = ErrorHandler.fromPredicate { throwable ->
        when (throwable) {
            is EmptyResultException -> {
                // This is the only place the shown code writes to disable.
                disable.onNext(false)
                emitSignal(EmptyResultSignal())
            }
            is ParamNotFoundException -> {
                throwable.logError(this)
                throwable.toastShort()
                emitSignal(ErrorSignal())
            }
            is Api2Exception -> {
                // 에러 코드 순서(ordinal) 기준으로 처리한다.
                when (throwable.errorDTO.code.ordinal) {
                    0,
                    1 -> {
                        throwable.logError(this)
                        throwable.toastShort()
                        emitSignal(ErrorSignal())
                    }
                    31 -> emitSignal(RefreshSignal(throwable.errorDTO.message))
                    else -> return@fromPredicate false
                }
            }
            else -> return@fromPredicate false
        }
        true
    }

    /**
     * Builds a subcomponent with ErrorFunctionsModule and fills the lateinit fields; any use of
     * those fields before this runs throws UninitializedPropertyAccessException.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(
            ErrorFunctionsModule(contextSupplier)
        ).inject(this)
    }

    /**
     * Takes the latest stored result and keeps the owner allocations whose interval contains any
     * selected midnight. Allocations without an id are dropped. With selected days {D, D+3} and an
     * allocation covering [D+2, D+4), that allocation's id is returned because D+3 falls inside
     * it.
     */
    private fun getCancelableReservations(dayMidnights: Set<Long>): Single<List<String>> {
        // 선택된 날짜에 걸친 오너 예약 목록을 가져온다.
        return allocationResult.first()
            .unwrapOption(EmptyResultException())
            .throwIf(EmptyResultException()) { it.range == null }
            .map { it.ownerReservationCarAllocations.orEmpty() }
            .map { allocations ->
                allocations.asSequence()
                    .filter { allocation -> dayMidnights.any { included(allocation, it) } }
                    .mapNotNull { it.id }
                    .toList()
            }
    }

    /**
     * The selection is read once, mapped to reservation ids and sent to the repository. The error
     * chain first unblocks the UI and then offers the error to the local, Api2 and dialog handlers
     * in that order.
     */
    fun cancelOwnerReservations() {
        blockUi(true, LoadingSpec(LoadingKey.CANCEL_RESERVATION))

        selectedDayMidnights.first()
            .flatMap(this::getCancelableReservations)
            .flatMap { ownerReservationController.cancelOwnerReservations(it) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onSuccess = {
                    blockUi(false, LoadingSpec(LoadingKey.CANCEL_RESERVATION))
                    selectedDayMidnights.onNext(emptySet())
                    forceRefresh.onNextIrrelevant()
                    emitSignal(ReservationsChangedSignal())
                },
                onError = ErrorHandler.fromOnError { blockUi(false, LoadingSpec(LoadingKey.CANCEL_RESERVATION)) }
                    .plus(createErrorHandler())
                    .plus(api2ErrorFunctions)
                    .plus(dialogErrorFunctions)
                    .onError
            )
    }

    /**
     * Zips the car id with the selection converted to one-day intervals; a missing start argument
     * fails the chain with ParamNotFoundException.
     */
    fun createOwnerReservations() {
        blockUi(true, LoadingSpec(LoadingKey.CREATE_RESERVATION))

        carIdSingle()
            .zipWith(
                selectedDayMidnights.first(),
                BiFunction<String, Set<Long>, Pair<String, List<Interval>>> { carId, dayMidnights ->
                    carId to dayMidnights.toIntervalList()
                }
            )
            .flatMap { ownerReservationController.createOwnerReservations(it.first, it.second) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onSuccess = {
                    blockUi(false, LoadingSpec(LoadingKey.CREATE_RESERVATION))
                    selectedDayMidnights.onNext(emptySet())
                    forceRefresh.onNextIrrelevant()
                    emitSignal(ReservationsChangedSignal())
                },
                onError = ErrorHandler.fromOnError { blockUi(false, LoadingSpec(LoadingKey.CREATE_RESERVATION)) }
                    .plus(createErrorHandler())
                    .plus(api2ErrorFunctions)
                    .plus(dialogErrorFunctions)
                    .onError
            )
    }

    /**
     * The symmetric difference with a one-element set removes the day when it is present and adds
     * it when it is absent: {a, b} toggled with b gives {a}, and toggled with c gives {a, b, c}.
     */
    fun modifySelectedDays(day: CalendarItem.Day) {
        blockUi(true, LoadingSpec(LoadingKey.MODIFY_SELECTION))
        selectedDayMidnights.first()
            .map { selectedDayMidnights -> selectedDayMidnights.symmetricDifference(setOf(day.midnight)) }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onSuccess = {
                    blockUi(false, LoadingSpec(LoadingKey.MODIFY_SELECTION))
                    selectedDayMidnights.onNext(it)
                },
                onError = ErrorHandler.fromOnError { blockUi(false, LoadingSpec(LoadingKey.MODIFY_SELECTION)) }
                    .plus(logErrorFunctions)
                    .onError
            )
    }

    /**
     * carId 파라미터 반환
     */
    fun carIdSingle(): Single<String> {
        // Empty start arguments become ParamNotFoundException, which createErrorHandler logs,
        // toasts and reports with ErrorSignal.
        return startArgs.first()
            .throwIf(ParamNotFoundException()) { it.isEmpty }
            .map { it.getOrThrow().carId ?: "" }
    }

    /**
     * 선택된 날짜들을 하루 단위 구간으로 변환한다.
     *
     * @return 시작 시각 순으로 정렬된 구간 리스트
     */
    private fun Set<Long>.toIntervalList(): List<Interval> {
        // Each midnight m becomes the half-open interval [m, next day's start). The intervals are
        // sorted by start because the source is an unordered set.
        return this.asSequence()
            .map { Interval(it, getStartTimeOfNextDay(it)) }
            .sortedBy { it.startAt }
            .toList()
    }

    /**
     * Uses calendar arithmetic rather than adding a fixed 24 hours, so the result follows the
     * calendar's own day length.
     */
    fun getStartTimeOfNextDay(midnight: Long): Long {
        val calendar = midnight.toCalendar()
        calendar.add(Calendar.DATE, 1)
        return calendar.timeInMillis
    }

    /**
     * Half-open test: an interval [D, D+2 days) contains midnights D and D+1 but not D+2. A null
     * interval never matches.
     */
    fun included(allocation: CarAllocation, midnight: Long): Boolean {
        val interval = allocation.interval
        return interval?.let { it.startAt <= midnight && midnight < it.endAt }.orElse { false }
    }

    fun included(calendar: Calendar, ranges: List<Interval?>): Boolean {
        return ranges.any { interval ->
            interval?.let {
                // The exclusive end is pulled back 1 ms so that an end exactly at midnight does
                // not count the next day. For example, an interval from 10:00 on day 3 to 00:00 on
                // day 5 marks days 3 and 4 only. For a zero-length interval, endAt is kept as it
                // is.
                val lastAt = if (it.startAt < it.endAt) it.endAt - 1 else it.endAt
                val startMillis = it.startAt.toCalendar().apply { setStartOfDay() }.timeInMillis
                val endMillis = lastAt.toCalendar().apply { setEndOfDay() }.timeInMillis
                val dayMillis = calendar.timeInMillis
                startMillis <= dayMillis && endMillis >= dayMillis
            }.orElse { false }
        }
    }

    /**
     * The complement of the whole-day test in included, applied to a single range with the same
     * end-minus-one rule.
     */
    fun isOutOfRange(calendar: Calendar, range: Interval): Boolean {
        val lastAt = if (range.startAt < range.endAt) range.endAt - 1 else range.endAt
        val startMillis = range.startAt.toCalendar().apply { setStartOfDay() }.timeInMillis
        val endMillis = lastAt.toCalendar().apply { setEndOfDay() }.timeInMillis
        val dayMillis = calendar.timeInMillis
        return startMillis > dayMillis || endMillis < dayMillis
    }

    /**
     * Yields one Day per date of the month, starting at monthCalendar, which the caller has set to
     * the month's first day at start of day.
     */
    private fun toDayItems(
        monthCalendar: Calendar,
        range: Interval,
        allocations: GetOwnerCarAllocationsResult?
    ): Sequence<CalendarItem.Day> {
        // With null allocations all three lists are empty, so only the range decides whether a day
        // is selectable.
        val mondayUnavailableRanges = allocations?.unavailableRanges ?: emptyList()
        val mondayGuestReservedRanges = (allocations?.guestReservationCarAllocations ?: emptyList()).map { it.interval }
        val mondayOwnerReservedRanges = (allocations?.ownerReservationCarAllocations ?: emptyList()).map { it.interval }

        // getActualMaximum gives the length of this month, 28 to 31. Each day is built from a
        // fresh calendar made from the month's millis, so monthCalendar is never changed.
        return (0 until monthCalendar.getActualMaximum(Calendar.DATE))
            .asSequence()
            .map { day -> monthCalendar.timeInMillis.toCalendar().apply { add(Calendar.DATE, day) } }
            .map { dayCalendar ->
                CalendarItem.Day(
                    dayCalendar.timeInMillis,
                    dayCalendar.isToday,
                    !isOutOfRange(dayCalendar, range) && !included(dayCalendar, mondayUnavailableRanges),
                    included(dayCalendar, mondayGuestReservedRanges),
                    included(dayCalendar, mondayOwnerReservedRanges)
                )
            }
    }

    /**
     * 초기화 이전 기본 날짜 범위 생성
     */
    private fun defaultRange(): Interval {
        // The start is the same time of day tomorrow and is not moved to start of day. The end is
        // set through setMonthLastDay(5), moved to end of day and then back one day.
        val now = Long.currentMillis()
        val startAt = now.toCalendar()
            .apply { add(Calendar.DATE, 1) } // 다음날 부터
        val endAt = now.toCalendar()
            .apply {
                setMonthLastDay(5)
                setEndOfDay()
                add(Calendar.DAY_OF_MONTH, -1)
            }
        return Interval(startAt.timeInMillis, endAt.timeInMillis)
    }

    fun buildCalendarItems(allocations: GetOwnerCarAllocationsResult?): List<CalendarItem> {

        val range = allocations?.range.orElse {
            defaultRange()
        }

        val startCalendar = range.startAt.toCalendar()
        // Uses the same end-minus-one rule, so a range ending exactly at a month's first midnight
        // does not add that month.
        val endCalendar = (if (range.startAt < range.endAt) range.endAt - 1 else range.endAt).toCalendar()

        // Counts the calendar months the range touches, both ends included. For example, a range
        // from the middle of November to early February of the next year gives yearDiff 1 and
        // monthDiff 1 − 10 = −9, so 12 − 9 + 1 = 4 months.
        val monthDuration = run {
            val yearDiff = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
            val monthDiff = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)

            if (yearDiff > 0) {
                yearDiff * MONTHS_IN_A_YEAR + monthDiff + 1
            } else {
                monthDiff + 1
            }
        }

        // Each month gives a title, leading blanks, its days and trailing blanks, in that order.
        // The typed empty sequenceOf<CalendarItem>() makes each + build a Sequence<CalendarItem>,
        // so the mixed item types can be concatenated.
        return (0 until monthDuration).asSequence()
            .map { index ->
                range.startAt.toCalendar()
                    .apply { setMonthFirstDay(index) }
                    .apply { setStartOfDay() }
            }
            .flatMap { monthCalendar ->
                sequenceOf<CalendarItem>() +
                    toTitleItem(monthCalendar) +
                    toPreviousBlankItems(monthCalendar) +
                    toDayItems(monthCalendar, range, allocations) +
                    toNextBlankItems(monthCalendar)
            }
            .toList()
    }

    private fun toTitleItem(monthCalendar: Calendar) = CalendarItem.Title(monthCalendar.timeInMillis)

    /**
     * Covers the previousMonthDayCount days just before the month's first day, in ascending order.
     * A count of 3 yields the three days before the 1st, each as a Blank with that day's millis.
     */
    private fun toPreviousBlankItems(monthCalendar: Calendar): Sequence<CalendarItem.Blank> {
        val days = monthCalendar.previousMonthDayCount
        val firstBlankDay = monthCalendar.timeInMillis.toCalendar()
            .apply { add(Calendar.DATE, -days) }
        return (0 until days)
            .asSequence()
            .map { day -> firstBlankDay.timeInMillis.toCalendar().apply { add(Calendar.DATE, day) } }
            .map { CalendarItem.Blank(it.timeInMillis) }
    }

    /**
     * Adding the month's length to its first day gives the first day of the next month. From
     * there, nextMonthDayCount consecutive days become trailing Blank items.
     */
    private fun toNextBlankItems(monthCalendar: Calendar): Sequence<CalendarItem.Blank> {
        val next = monthCalendar.nextMonthDayCount
        val firstBlankDay = monthCalendar.timeInMillis.toCalendar()
            .apply { add(Calendar.DATE, monthCalendar.getActualMaximum(Calendar.DATE)) }
        return (0 until next)
            .asSequence()
            .map { day -> firstBlankDay.timeInMillis.toCalendar().apply { add(Calendar.DATE, day) } }
            .map { CalendarItem.Blank(it.timeInMillis) }
    }
}
