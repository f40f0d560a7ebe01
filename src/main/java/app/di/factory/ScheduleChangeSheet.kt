/*
 * Bottom sheet with two radio options that emits SHARE or UNSHARE when its change button is
 * clicked. Injection goes from OwnerComponent through an ErrorFunctionsProvider subcomponent and
 * TimePickerModule, which yields a DatePickerViewModelImpl held by this fragment and passed
 * through viewModelInit. Once the view exists, checkedViewId and the radio group are bound both
 * ways. Each click reads the current id from the view model and maps it to an action. Callers get
 * these actions from changeClicks.
 */
package app.di.factory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.binding.Binder
import app.binding.bindView
import app.binding.throttleUi
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.lifecycle.autodispose.untilLifecycle
import app.lifecycle.fragment.showSilent
import app.rx.operators.catchErrorFunctions
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.throttleLatestMillis
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.rx.widget.checkedChanges
import app.ui.base.BaseDialogFragment
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kr.mellevo.lib.view.design.widget.DesignRadioButton
import kr.mellevo.lib.view.design.widget.DesignRadioGroup
import kr.mellevo.lib.view.design.widget.DesignTextView
import kr.mellevo.pairing.owner.R

class ScheduleChangeSheet : BaseDialogFragment() {

    private val change by bindView<DesignTextView>(R.id.change)
    private val radio_group by bindView<DesignRadioGroup>(R.id.radio_group)
    private val reserve_able by bindView<DesignRadioButton>(R.id.reserve_able)
    private val reserve_unable by bindView<DesignRadioButton>(R.id.reserve_unable)

    /**
     * Both handlers are filled by onInject. dialogErrorFunctions takes errors from the user-driven
     * streams, and logErrorFunctions takes errors from the view model stream.
     */
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler
    @Inject lateinit var logErrorFunctions: DebugErrorHandler

    @Inject lateinit var viewModel: DatePickerViewModelImpl

    /**
     * This is read only when TimePickerModule's init lambda calls onProvide; the default does
     * nothing.
     */
    var viewModelInit: (DatePickerViewModelImpl) -> Unit = TimePickerViewModelNoopInit

    /**
     * It keeps no value, so an action emitted while nothing subscribes to changeClicks is lost.
     */
    private val scheduleActions = PublishProcessor.create<ScheduleAction>()

    override val layoutResId: Int
        get() = R.layout.bottom_sheet_change_schedule

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        // The context lambda falls back to appContext while the fragment is detached and context
        // is null. The safe cast makes the init lambda skip any view model that is not a
        // DatePickerViewModelImpl.
        appComponent
            .plus(ErrorFunctionsProvider { context ?: appContext })
            .plus(TimePickerModule(this, savedInstanceState) { (it as? DatePickerViewModelImpl)?.let(::onProvide) })
            .inject(this)
    }

    // A failing init closes the sheet instead of crashing.
    private fun onProvide(viewModel: DatePickerViewModelImpl) {
        try {
            viewModelInit(viewModel)
        } catch (e: Exception) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Binder.bind(this, view)

        // This stream runs from the view model to the radio group. distinctUntilChanged drops an
        // id equal to the previous one, so the id the group writes back after check() does not
        // bounce around again.
        viewModel.checkedViewId
            .flowable()
            .throttleLatestMillis(50L)
            .distinctUntilChanged()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(dialogFragment)
            .subscribeBy(onError = dialogErrorFunctions.onError) {
                radio_group.check(it)
            }

        // This stream runs from the radio group to the view model. Each checked id is pushed into
        // checkedViewId, which feeds the stream above.
        radio_group
            .checkedChanges()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(dialogFragment)
            .subscribeBy(onError = dialogErrorFunctions.onError) {
                viewModel.checkedViewId.onNext(it)
            }

        // Each click takes one current id from checkedViewId through subscribeOnIo, instead of
        // reading the radio group directly.
        change
            .clicks()
            .throttleUi()
            .flatMapSingle { viewModel.checkedViewId.first().subscribeOnIo() }
            .map {
                // Ids are matched against the buttons' runtime ids. Any other id raises
                // IllegalStateException, which is passed to dialogErrorFunctions.
                when (it) {
                    reserve_able.id    -> ScheduleAction.SHARE
                    reserve_unable.id  -> ScheduleAction.UNSHARE
                    else               -> error("not treated view id")
                }
            }
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(dialogFragment)
            .subscribeBy(onError = dialogErrorFunctions.onError) {
                scheduleActions.onNext(it)
            }
    }

    fun changeClicks(): Flowable<ScheduleAction> {
        // onBackpressureDrop discards actions that a slow subscriber has not requested, instead of
        // signalling an error.
        return scheduleActions.onBackpressureDrop()
    }

    companion object {
        val TAG = ScheduleChangeSheet::class.qualifiedName

        fun builder(): ScheduleChangeSheetBuilder {
            return ScheduleChangeSheetBuilder()
        }
    }

    /**
     * build sets nothing, so every sheet keeps the no-op viewModelInit; show returns showSilent's
     * result, which may be null.
     */
    class ScheduleChangeSheetBuilder {
        fun build(): ScheduleChangeSheet {
            return ScheduleChangeSheet().apply {}
        }

        fun show(manager: FragmentManager, tag: String? = TAG): ScheduleChangeSheet? {
            return build().showSilent(manager, tag)
        }
    }
}
