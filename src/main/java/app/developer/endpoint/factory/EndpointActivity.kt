/*
 * Builds the developer endpoint screen from reactive bindings set up in onCreate. Three view model
 * streams drive the progress state, fill the five fields and enable the confirm button. Each
 * field's text is trimmed and pushed into its own relay on the view model. Every pipeline has the
 * same shape: errors go to a handler, repeatWhen resubscribes, backpressure keeps only the latest
 * item, and untilLifecycle ties the subscription to the activity. Picking from a dictionary sets a
 * field's text, which then reaches the relay through that field's text change binding.
 */
package app.developer.endpoint.factory

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.throttleUi
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.endpoint.debug.getUrl
import app.lifecycle.autodispose.untilLifecycle
import app.relay.StateRelay
import app.request.binding.ActivityEndpointBinding
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.rx.widget.textChanges
import app.ui.base.ViewBindingActivity
import app.ui.widget.navigationClicks
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kr.mellevo.common.network.endpoint.debug.model.EndpointInfo
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel

/**
 * Developer screen: edits the five server addresses, saves them through the view model and
 * restarts the app on them.
 */
class EndpointActivity : ViewBindingActivity<ActivityEndpointBinding>() {

    @Inject
    lateinit var viewModel: EndpointViewModel

    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    override val bindingFactory = InflateHolder(ActivityEndpointBinding::inflate)

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorModule { activity })
            .plus(EndpointViewModelModule(activity, savedInstanceState))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // doOnTerminate sits after repeatWhen and observeOnMain. So HideProgressAction runs on the
        // main thread only when the repeated stream as a whole completes or fails. It does not run
        // on each inner completion, or when untilLifecycle disposes the stream.
        viewModel.signals()
            .filter(BaseViewModelStateFilter)
            .map(BaseViewModelStateMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ProgressStateHandler(this)
            )

        // Signals that pass ForceLoadedFilter are mapped and handed to EndpointFieldsBinder on the
        // main thread.
        viewModel.signals()
            .filter(ForceLoadedFilter)
            .map(ForceLoadedMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = EndpointFieldsBinder(this)
            )

        // distinctUntilChanged passes a validity value only when it differs from the last one, so
        // the button is set once per change.
        viewModel.isWelFormed()
            .distinctUntilChanged()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ConfirmButtonEnabler(this)
            )

        // Each field feeds its own relay through its own mapper, so the field, the mapper and the
        // relay on each line must belong together.
        bindEdit(binding.editRnd, TrimmedStringMapperA, viewModel.editingRnd)
        bindEdit(binding.editPairing, TrimmedStringMapperB, viewModel.editingPairing)
        bindEdit(binding.editWeb2, TrimmedStringMapperC, viewModel.editingWeb2)
        bindEdit(binding.editWeb4, TrimmedStringMapperD, viewModel.editingWeb4)
        bindEdit(binding.editPairingWeb, TrimmedStringMapperE, viewModel.editingPairingWeb)

        // Each dictionary button is paired with its own view model dictionary and with the field
        // that its pick is written to.
        bindDictionary(binding.dictionaryRnd.clicks().throttleUi(), viewModel.getDictionaryRnd(), binding.editRnd)
        bindDictionary(binding.dictionaryPairing.clicks().throttleUi(), viewModel.getDictionaryPairing(), binding.editPairing)
        bindDictionary(binding.dictionaryWeb2.clicks().throttleUi(), viewModel.getDictionaryWeb2(), binding.editWeb2)
        bindDictionary(binding.dictionaryWeb4.clicks().throttleUi(), viewModel.getDictionaryWeb4(), binding.editWeb4)
        bindDictionary(binding.dictionaryPairingWeb.clicks().throttleUi(), viewModel.getDictionaryPairingWeb(), binding.editPairingWeb)

        // Each of the four handlers receives the throttled clicks of one view.
        bindClick(binding.toolbar.navigationClicks().throttleUi(), BackPressHandler(this))
        bindClick(binding.toolbar.rightTextClicks().throttleUi(), LoadDefaultHandler(this))
        bindClick(binding.background.clicks().throttleUi(), FocusEaterHandler(this))
        bindClick(binding.buttonConfirm.clicks().throttleUi(), ConfirmClickHandler(this))
    }

    private fun bindEdit(edit: EditText, trim: Function<String, String>, editing: StateRelay<String>) {
        // The text is turned into a String before throttleUi, so the value emitted later is a copy
        // of that moment and not the live text.
        edit.textChanges()
            .map { it.toString() }
            .throttleUi()
            .map(trim)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = { editing.onNext(it) }
            )
    }

    /**
     * Lists the dictionary's addresses and writes the chosen one into the field.
     */
    private fun bindDictionary(clicks: Flowable<Unit>, dictionary: Flowable<List<EndpointInfo>>, edit: EditText) {
        // withLatestFrom drops any click that comes before the dictionary has emitted. Each row is
        // the URL and the comment joined by a newline, with nulls dropped, so a URL with no
        // comment shows alone. Rows keep the list's order, so which indexes straight back into
        // list. Failures go to dialogErrorFunctions here, not to the log handler.
        clicks
            .withLatestFrom(dictionary, { _, list -> list })
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = { list ->
                    AlertDialog.Builder(activity)
                        .setItems(list.map { listOfNotNull(it.getUrl(), it.comment).joinToString("\n") }.toTypedArray()) { _, which ->
                            edit.setText(list[which].getUrl(), TextView.BufferType.EDITABLE)
                        }
                        .show()
                }
            )
    }

    /**
     * Shared wiring for plain clicks. Unlike the field bindings, catchErrorFunctions passes
     * failures to dialogErrorFunctions.
     */
    private fun <T : Any> bindClick(clicks: Flowable<T>, consumer: (T) -> Unit) {
        clicks
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = consumer
            )
    }
}
