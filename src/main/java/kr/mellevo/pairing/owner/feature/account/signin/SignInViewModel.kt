/*
 * Drives the sign-in screen: signIn blocks the UI, runs the user controller's sign-in on the IO
 * scheduler and reports the outcome as signals. On success it unblocks the UI and emits a success
 * signal. A failure first unblocks the UI, then passes through a chain of error handlers, where
 * authentication cases become activity-request or OAuth-failure signals. The error handlers arrive
 * by injection in onInject, which must run before signIn.
 */
package kr.mellevo.pairing.owner.feature.account.signin

import android.content.Intent
import app.error.handling.ErrorHandler as Api2ErrorFunctions
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.errors.ErrorHandler
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.logging.logError
import app.pref.di.Prefs
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import app.signin.di.ErrorHandlingModule
import javax.inject.Inject
import kr.mellevo.common.feature.auth.authenticator.RemoteAuthenticator
import kr.mellevo.pairing.owner.R
import kr.mellevo.pairing.owner.common.controller.UserController
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class SignInViewModel : BaseViewModel() {

    @Inject lateinit var applicationController: SignOutManager
    @Inject lateinit var prefs: dagger.Lazy<Prefs>
    @Inject lateinit var userController: UserController
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    @Inject lateinit var api2ErrorFunctions: Api2ErrorFunctions

    /**
     * The handlers come from the component extended with an error-handling module built on the
     * context supplier.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent
                .plus(ErrorHandlingModule(contextSupplier))
                .inject(this@SignInViewModel)
    }

    /**
     * The UI stays blocked until either the success callback or the error predicate runs.
     */
    fun signIn() {
        blockUi(true)
        userController
                .signIn()
                .subscribeOnIo()
                .untilLifecycle(this@SignInViewModel)
                .subscribeBy(
                        // Auth errors needing user action are handled here; the rest fall through to the API and dialog handlers.
                        (ErrorHandler.fromPredicate {
                            // Unblocks the UI for every error before the error is classified, even
                            // when a later handler deals with it.
                            blockUi(false)
                            var result = false

                            // Only these two exception types return true; any other error leaves
                            // result false.
                            when(it) {
                                is RemoteAuthenticator.NeedActivityException -> {
                                    it.logError(this@SignInViewModel)
                                    emitSignal(NeedActivitySignal(it.activityIntent))
                                    result = true
                                }
                                is UserController.OAuthException -> {
                                    it.logError(this@SignInViewModel)
                                    // A null exception message falls back to the generic
                                    // service-error string.
                                    emitSignal(OAuthFailSignal(it.message ?: appContext.getString(R.string.alert_common_service_error)))
                                    result = true
                                }
                            }
                            result
                        } + api2ErrorFunctions + dialogErrorFunctions).onError
                ) {
                    blockUi(false)
                    emitSignal(SignInSuccessSignal())
                }
    }

    data class OAuthFailSignal(val message: String): BaseViewModel.Signal
    data class NeedActivitySignal(val intent: Intent): BaseViewModel.Signal
    /**
     * A plain class, so two success signals are never equal; the data-class signals compare by
     * their payload.
     */
    class SignInSuccessSignal: BaseViewModel.Signal
}
