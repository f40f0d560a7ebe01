/*
 * Shows a loading-only screen while a migration runs, then either shows an error dialog or
 * finishes, depending on what the view model signals. Two subscriptions on the view model's
 * signals each wait for one matching item. One takes error states to a dialog action, and the
 * other takes success states to a finish action. The activity result starts as cancelled, and the
 * back key is ignored.
 */
package kr.mellevo.pairing.owner.basement.migration.view

import android.app.Activity
import android.os.Bundle
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.rx.operators.catchErrorFunctions
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.ui.base.ViewBindingActivity
import app.di.OwnerComponent
import app.migration.heavy.ErrorFunctionsModule
import app.migration.heavy.ErrorStateFilter
import app.migration.heavy.ErrorStateMapper
import app.migration.heavy.FinishOnSuccessAction
import app.migration.heavy.HeavyMigrationModule
import app.migration.heavy.HeavyMigrationViewModel
import app.migration.heavy.ShowErrorDialogAction
import app.migration.heavy.SuccessStateFilter
import app.migration.heavy.SuccessStateMapper
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import app.request.binding.ActivityLoadingOnlyBinding

class HeavyMigrationActivity : ViewBindingActivity<ActivityLoadingOnlyBinding>() {
    /**
     * Inflates the loading-only layout, which is the activity's whole view.
     */
    override val bindingFactory: ViewBindingActivity<ActivityLoadingOnlyBinding>.InflateHolder = InflateHolder(ActivityLoadingOnlyBinding::inflate)

    @Inject
    lateinit var viewModel: HeavyMigrationViewModel

    @Inject
    lateinit var dialogErrorFunctions: ToastErrorHandler

    @Inject
    lateinit var logErrorFunctions: DebugErrorHandler

    /**
     * Fills the three injected fields from a component extended with an error-functions module and
     * a migration module, which receive the activity and its saved state.
     */
    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(ErrorFunctionsModule(contextSupplier = { activity }))
            .plus(HeavyMigrationModule(activity, savedInstanceState))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing by any path that does not set another result reports cancellation to the
        // caller.
        activity.setResult(Activity.RESULT_CANCELED)

        // Stream errors are handled by the debug handler and the stream resumes, so only the first
        // error state reaches the dialog action; a terminal error goes to the toast handler.
        viewModel.signals()
            .filter(ErrorStateFilter)
            .map(ErrorStateMapper)
            .catchErrorFunctions(
                errorFunctions = logErrorFunctions,
            )
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .take(1)
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = ShowErrorDialogAction(this),
            )

        // The success path works like the error path above, but its one item runs the finish
        // action.
        viewModel.signals()
            .filter(SuccessStateFilter)
            .map(SuccessStateMapper)
            .catchErrorFunctions(
                errorFunctions = logErrorFunctions,
            )
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .take(1)
            .subscribeOnIo()
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError,
                onNext = FinishOnSuccessAction(this),
            )

        // Both subscriptions are made before the migration starts.
        viewModel.migrate()
    }

    /**
     * Not calling super keeps the back key from closing the screen.
     */
    override fun onBackPressed() {
        // do-nothing
    }
}
