/*
 * Runs the heavy version migrations and reports the outcome to the screen as signals. After the
 * migrations succeed, it reloads the owner preference when an auth token exists, then emits
 * SuccessState. A migration failure emits ErrorState carrying text the screen can display.
 * Dependencies arrive through field injection in onInject, which must run before migrate touches
 * any lateinit field.
 */
package app.migration.heavy

import app.error.handling.ErrorHandler as ErrorFunctions
import app.bundle.ContextSupplier
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.di.OwnerComponent
import app.errors.ErrorHandler as OnErrorFunctions
import app.errors.Irrelevant
import app.lifecycle.autodispose.untilLifecycle
import app.migration.runner.Migrator
import app.pref.AccountPref
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Inject
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.common.controller.UserController
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.protocol.pairing.GetOwnerPreferenceResult

class HeavyMigrationViewModel : BaseViewModel() {

    @Inject lateinit var api2ErrorFunctions: ErrorFunctions

    @Inject lateinit var dialogErrorFunctions: DialogErrorFunctions

    /**
     * Lazy defers building AccountPref and UserController until the flatMap calls get(), which
     * only happens after runHeavy succeeds.
     */
    @Inject lateinit var accountPref: Lazy<AccountPref>

    @Inject lateinit var logErrorFunctions: LogErrorFunctions

    @Inject lateinit var userController: Lazy<UserController>

    @Inject lateinit var versionMigrator: Migrator

    fun migrate() {
        // The migration result passes through unchanged via andThen(Single.just(it)). Because the
        // preference branch resumes past its errors, only runHeavy failures reach onError.
        // observeOnMain delivers both signals on the main thread, and untilLifecycle ties disposal
        // to this view model.
        versionMigrator.runHeavy()
            .subscribeOnIo()
            .flatMap {
                // With an auth token present, reload the owner preference; failures are swallowed
                accountPref.get().getOrPeekAuthToken(force = true)
                    .filter(DefinedOptionFilter)
                    .flatMapSingleElement { userController.get().getOwnerPreference(refresh = false) }
                    .map(PreferenceResultMapper)
                    .catchErrorFunctions(errorFunctions = api2ErrorFunctions)
                    .catchErrorFunctions(errorFunctions = logErrorFunctions)
                    .onCatchResumeNext()
                    .ignoreElement()
                    .andThen(Single.just(it))
            }
            .observeOnMain().untilLifecycle(this)
            .subscribeBy(
                onError = OnErrorFunctions.fromOnError(true) { emitSignal(ErrorState(it)) }.onError,
                onSuccess = { emitSignal(SuccessState()) }
            )
    }

    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent
            .plus(ErrorFunctionsModule(contextSupplier))
            .inject(this)
    }

    /**
     * An empty token Optional completes the Maybe without calling getOwnerPreference, so no
     * preference request is made when no token is available.
     */
    private object DefinedOptionFilter : Predicate<Optional<String>> {

        override fun test(it: Optional<String>): Boolean {
            return it.isDefined
        }
    }

    /**
     * Only the completion of the preference call matters to the chain, so its result is dropped.
     */
    private object PreferenceResultMapper : Function<GetOwnerPreferenceResult, Irrelevant> {

        override fun apply(v: GetOwnerPreferenceResult): Irrelevant {
            return Irrelevant
        }
    }

    class SuccessState : BaseViewModel.Signal

    class ErrorState(throwable: Throwable) : BaseViewModel.Signal {

        /**
         * Falls back to the exception's simple class name when message is null; for example, an
         * IllegalStateException with no message shows as "IllegalStateException".
         */
        val text: String = throwable.message ?: throwable.javaClass.simpleName
    }
}
