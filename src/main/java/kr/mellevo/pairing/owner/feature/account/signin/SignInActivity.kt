/*
 * Sets up the sign-in screen. It injects its view model and error handlers, then subscribes four
 * independent pipelines to the view model's signals and one to the sign-in button. Each pipeline
 * picks its own signal kind with a filter and mapper pair. Errors go to logErrorFunctions, except
 * on the button stream, and the chain resumes. Every subscription is bound to the activity
 * lifecycle. The result defaults to canceled until a consumer changes it. A NEED_ACTIVITY result
 * of RESULT_OK re-runs sign-in.
 */
package kr.mellevo.pairing.owner.feature.account.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import app.permissions.ResultCodes as ActivityResultCodes
import app.permissions.IntentResultCode
import app.lifecycle.autodispose.untilLifecycle
import app.rx.view.clicks
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.binding.throttleUi
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.ui.toastDebug
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivitySignInBinding
import app.di.OwnerComponent
import app.signin.di.ErrorHandlingModule
import app.signin.di.SignInModule
import app.signin.di.NeedActivitySignalConsumer
import app.signin.di.NeedActivitySignalFilter
import app.signin.di.NeedActivitySignalMapper
import app.signin.di.OAuthFailAlertConsumer
import app.signin.di.OAuthFailMessageMapper
import app.signin.di.OAuthFailSignalFilter
import app.signin.di.OAuthFailSignalMapper
import app.signin.di.ProgressSignalConsumer
import app.signin.di.ProgressSignalFilter
import app.signin.di.ProgressSignalMapper
import app.signin.di.SignInClickConsumer
import app.signin.di.SignInSuccessConsumer
import app.signin.di.SignInSuccessFilter
import app.signin.di.SignInSuccessMapper
import app.signin.di.HideProgressAction

class SignInActivity : ViewBindingActivity<ActivitySignInBinding>() {

    @Inject
    lateinit var viewModel: SignInViewModel

    @Inject
    lateinit var logErrorFunctions: LogErrorFunctions

    @Inject
    lateinit var dialogErrorFunctions: DialogErrorFunctions

    override val bindingFactory = InflateHolder(SignInBindingInflater)

    /**
     * Builds a subcomponent from the error-handling and sign-in modules, with the saved state
     * passed along, so that the three lateinit fields are filled before onCreate uses them.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorHandlingModule { activity })
            .plus(SignInModule(activity, savedInstanceState))
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only NEED_ACTIVITY is handled, and other request codes fall through silently. Only
        // RESULT_OK retries sign-in, while cancel and any other code just show a debug toast.
        when (requestCode) {
            RequestCodes.NEED_ACTIVITY -> when (resultCode) {
                Activity.RESULT_OK -> {
                    "NEED_ACTIVITY RESULT_OK".toastDebug()
                    viewModel.signIn()
                }
                Activity.RESULT_CANCELED -> {
                    "NEED_ACTIVITY RESULT_CANCELED".toastDebug()
                }
                else -> "NEED_ACTIVITY else".toastDebug()
            }
        }
    }

    object RequestCodes : IntentResultCode() {
        val NEED_ACTIVITY = next()
    }

    object ResultCodes : ActivityResultCodes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Callers receive RESULT_CANCELED unless a later step, such as a success consumer, sets
         * another result before finishing.
         */
        activity.setResult(Activity.RESULT_CANCELED)
        /**
         * This pipeline shows progress from block-state signals. doOnTerminate hides the progress
         * when the stream completes or errors, so the screen is not left spinning.
         */
        viewModel.signals()
            .filter(ProgressSignalFilter)
            .map(ProgressSignalMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .doOnTerminate(HideProgressAction(this))
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ProgressSignalConsumer(this)
            )

        /**
         * This pipeline opens a required activity, whose answer comes back through
         * onActivityResult under NEED_ACTIVITY.
         */
        viewModel.signals()
            .filter(NeedActivitySignalFilter)
            .map(NeedActivitySignalMapper)
            .filterActivityStable()
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = NeedActivitySignalConsumer(this)
            )

        /**
         * Two maps turn the failure signal into its event and then into the text the alert
         * consumer shows.
         */
        viewModel.signals()
            .filter(OAuthFailSignalFilter)
            .map(OAuthFailSignalMapper)
            .map(OAuthFailMessageMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = OAuthFailAlertConsumer(this)
            )

        /**
         * take(1) handles only the first success and then completes, so a repeated success signal
         * cannot run the consumer twice.
         */
        viewModel.signals()
            .filter(SignInSuccessFilter)
            .map(SignInSuccessMapper)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .take(1L)
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = SignInSuccessConsumer(this)
            )

        /**
         * Clicks are throttled to drop rapid repeats. Errors here go to the dialog error functions
         * rather than the logger, so the user sees them.
         */
        binding.buttonSignIn.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = SignInClickConsumer(this)
            )
    }
}
