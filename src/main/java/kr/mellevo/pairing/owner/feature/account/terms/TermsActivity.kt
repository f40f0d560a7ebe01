/*
 * Connects a TermsViewModel to the screen's checkboxes and buttons through Rx streams that end
 * with the activity's lifecycle. onInject has to run before onCreate, because onCreate reads the
 * view model and both error handlers, which are lateinit fields. onCreate first marks the result
 * as cancelled and then subscribes twice to the view model's signals: one stream feeds the block
 * UI and the other finishes the screen once. It then mirrors each check state onto a view and
 * turns each click into a value for a consumer. bindCheck and bindClick share one
 * error-and-lifecycle chain, so every subscription is released together with the activity.
 */
package kr.mellevo.pairing.owner.feature.account.terms

import android.app.Activity
import android.os.Bundle
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.lifecycle.autodispose.untilLifecycle
import app.pairing.terms.ui.BlockEventFilter
import app.pairing.terms.ui.BlockEventMapper
import app.pairing.terms.ui.BlockUiConsumer
import app.pairing.terms.ui.ConfirmButtonEnabler
import app.pairing.terms.ui.ConfirmClickHandler
import app.pairing.terms.ui.ErrorModule
import app.pairing.terms.ui.HideProgressAction
import app.pairing.terms.ui.LocationTermsCheckedSetter
import app.pairing.terms.ui.LocationTermsPublisher
import app.pairing.terms.ui.OpenLocationTermsAction
import app.pairing.terms.ui.OpenServiceTermsAction
import app.pairing.terms.ui.PairingBinder
import app.pairing.terms.ui.PairingCheckBinder
import app.pairing.terms.ui.PrivacyLinkOpener
import app.pairing.terms.ui.PrivacyTermsCheckedSetter
import app.pairing.terms.ui.ProvidePrivacyBinder
import app.pairing.terms.ui.ProvidePrivacyCheckBinder
import app.pairing.terms.ui.ResultOkFinisher
import app.pairing.terms.ui.TermsAllBinder
import app.pairing.terms.ui.TermsPrivacyBinder
import app.pairing.terms.ui.TermsResultFilter
import app.pairing.terms.ui.TermsResultMapper
import app.pairing.terms.ui.TermsViewModel
import app.pairing.terms.ui.TermsViewModelModule
import app.pairing.terms.ui.ThirdPartyLinkOpener
import app.pairing.terms.ui.TitleCheckBinder
import app.binding.throttleUi
import app.request.binding.ActivityTermsBinding
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.ui.base.ViewBindingActivity
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

/**
 * The four terms boxes and the "all" box; confirm agrees to the terms and finishes with RESULT_OK.
 */
class TermsActivity : ViewBindingActivity<ActivityTermsBinding>() {

    /**
     * Set only by onInject; reading it before injection throws, since the field is lateinit.
     */
    @Inject
    lateinit var viewModel: TermsViewModel

    /**
     * Passed to catchErrorFunctions in the signal and check streams; bindClick uses the toast
     * handler there instead.
     */
    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    override val bindingFactory = InflateHolder(ActivityTermsBinding::inflate)

    /**
     * The component gains an error module bound to this activity and a view model module built
     * from the activity and its saved state, and it then fills the injected fields above.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorModule { activity })
            .plus(TermsViewModelModule(activity, savedInstanceState))
            .inject(this)
    }

    object ResultCodes : app.permissions.ResultCodes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving before the agreement succeeds reports a cancel to the caller.
        activity.setResult(Activity.RESULT_CANCELED)

        /**
         * Only signals that pass BlockEventFilter reach BlockUiConsumer, and they do so on the
         * main thread. HideProgressAction runs once the stream terminates, whether by completion
         * or by an error that reaches it.
         */
        viewModel.signals()
            .filter(BlockEventFilter)
            .map(BlockEventMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = BlockUiConsumer(this)
            )

        /**
         * take(1L) comes after repeatWhen, so at most one mapped terms result ever reaches
         * ResultOkFinisher, even if the view model signals again or the source is resubscribed.
         */
        viewModel.signals()
            .filter(TermsResultFilter)
            .map(TermsResultMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .take(1L)
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ResultOkFinisher(this)
            )

        /**
         * The combined state drives both the title box and the confirm button. Because bindCheck
         * applies distinctUntilChanged, emitting true twice in a row updates each view only once.
         */
        bindCheck(viewModel.getTermsAll(), TitleCheckBinder(this))
        bindCheck(viewModel.getTermsAll(), ConfirmButtonEnabler(this))
        bindCheck(viewModel.termsPairing.flowable(), PairingCheckBinder(this))
        bindCheck(viewModel.termsLocation.flowable(), LocationTermsCheckedSetter(this))
        bindCheck(viewModel.termsPrivacy.flowable(), PrivacyTermsCheckedSetter(this))
        bindCheck(viewModel.termsProvidePrivacy.flowable(), ProvidePrivacyCheckBinder(this))

        /**
         * Each click maps to the negation of the box's checked state at the moment of the click.
         * For example, a click on a checked title sends false to TermsAllBinder.
         */
        bindClick(binding.termsTitle.clicks().throttleUi().map { !binding.termsTitle.isChecked }, TermsAllBinder(this))
        bindClick(binding.termsViewPairing.clicks().throttleUi().map { !binding.termsViewPairing.isChecked }, PairingBinder(this))
        bindClick(binding.termsViewLocation.clicks().throttleUi().map { !binding.termsViewLocation.isChecked }, LocationTermsPublisher(this))
        bindClick(binding.termsViewPrivacy.clicks().throttleUi().map { !binding.termsViewPrivacy.isChecked }, TermsPrivacyBinder(this))
        bindClick(binding.termsViewProvidePrivacy.clicks().throttleUi().map { !binding.termsViewProvidePrivacy.isChecked }, ProvidePrivacyBinder(this))

        /**
         * clicksToDetail on the same row views is a separate source from the row's check toggle,
         * and each one is routed to its own opener.
         */
        bindClick(binding.termsViewPairing.clicksToDetail().throttleUi(), OpenServiceTermsAction(this))
        bindClick(binding.termsViewLocation.clicksToDetail().throttleUi(), OpenLocationTermsAction(this))
        bindClick(binding.termsViewPrivacy.clicksToDetail().throttleUi(), PrivacyLinkOpener(this))
        bindClick(binding.termsViewProvidePrivacy.clicksToDetail().throttleUi(), ThirdPartyLinkOpener(this))
        bindClick(binding.buttonTermsConfirm.clicks().throttleUi(), ConfirmClickHandler(this))
    }

    /**
     * States hop to the main thread before the consumer runs, since consumers write to views.
     * Under backpressure only the newest state is kept.
     */
    private fun bindCheck(states: Flowable<Boolean>, consumer: (Boolean) -> Unit) {
        states
            .distinctUntilChanged()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = consumer
            )
    }

    /**
     * Unlike bindCheck, this chain has no observeOnMain and no distinctUntilChanged. Every click
     * value reaches the consumer on the emitting thread, and caught errors go to the toast handler
     * rather than the log handler.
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
