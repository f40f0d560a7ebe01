/*
 * Holds the agreement state for the terms screen and runs the confirm request. Four relays marked
 * @Save each start at false and hold one term each; getTermsAll combines them into a single flag.
 * onConfirm blocks the UI, updates the agreements, reloads the owner preference, and then unblocks
 * the UI and emits TermsAgreed. The controller and error handlers are lateinit and are set through
 * onInject, so injection must happen before onConfirm runs.
 */
package app.pairing.terms.ui

import app.bundle.ContextSupplier
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.error.handling.ErrorHandler
import app.errors.ErrorHandler as ErrorFunctions
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.permissions.Save
import app.pref.di.Prefs
import app.relay.StateRelay
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import kr.mellevo.pairing.owner.common.controller.UserController
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class TermsViewModel : BaseViewModel() {
    /**
     * Signal emitted only after the agreement update and the owner-preference reload have both
     * succeeded.
     */
    class TermsAgreed : BaseViewModel.Signal

    @Save
    val termsPairing = StateRelay.create(false)

    @Save
    val termsLocation = StateRelay.create(false)

    @Save
    val termsPrivacy = StateRelay.create(false)

    @Save
    val termsProvidePrivacy = StateRelay.create(false)

    /**
     * Set by onInject; reading it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var userController: UserController
    lateinit var prefs: dagger.Lazy<Prefs>

    lateinit var api2ErrorFunctions: ErrorHandler
    lateinit var dialogErrorFunctions: ToastErrorHandler
    lateinit var logErrorFunctions: DebugErrorHandler

    fun onConfirm() {
        // Blocks the UI before the request starts; both the success path and the error path
        // unblock it again.
        blockUi(true)

        // The preference fetch starts only after the agreement update emits, and its value is
        // dropped so the update's item continues. On any error, the combined handlers run: the
        // first one unblocks the UI, so a failed request does not leave progress showing.
        userController.updateTermsAgreements()
            .flatMap { item ->
                userController.getOwnerPreference(false).map { _ -> item }
            }
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                (ErrorFunctions.fromOnError { blockUi(false) } +
                        api2ErrorFunctions +
                        dialogErrorFunctions).onError
            ) {
                // Unblocks before signalling, so progress is already hidden if the screen finishes
                // on TermsAgreed.
                blockUi(false)
                emitSignal(TermsAgreed())
            }
    }

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        // Builds the sub-component from an ErrorModule over this context supplier, which fills the
        // lateinit fields above.
        appComponent.plus(ErrorModule(contextSupplier)).inject(this)
    }

    /**
     * combineLatest waits for a value from each relay and then re-emits on every change. For
     * example, if all four are false and are set to true one at a time, it yields false, false,
     * false, true.
     */
    fun getTermsAll(): Flowable<Boolean> {
        // True only while every single term is checked
        return Flowables.combineLatest(
            termsPairing.flowable(),
            termsLocation.flowable(),
            termsPrivacy.flowable(),
            termsProvidePrivacy.flowable()
        ) { pairing, location, privacy, providePrivacy ->
            pairing && location && privacy && providePrivacy
        }
    }
}
