/*
 * Signs the owner out by running four clean-up steps in order (FCM token removal, cookies, remote
 * session, local prefs) and then restarting the app. The steps are chained with flatMap, so each
 * one starts only after the previous one succeeds, and an error stops the rest.
 */
package app.chat.connection

import android.content.Context
import android.content.Intent
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.errors.Irrelevant
import app.pref.AccountPref
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.lifecycle.autodispose.untilProcess
import app.rx.operators.onCatchReturnItem
import app.rx.operators.subscribeOnIo
import app.rx.subscribe.subscribeBy
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class SignOutManager(
    private val appContext: Context,
    private val logErrorFunctions: dagger.Lazy<DebugErrorHandler>,
    private val dialogErrorFunctions: dagger.Lazy<ToastErrorHandler>,
    private val accountPref: dagger.Lazy<AccountPref>,
    internal val pushController: dagger.Lazy<PushTokenController>,
) {

    fun onSignOut(): Single<Irrelevant> {
        return Singles.irrelevant()
            .flatMap { item -> clearFcm().map { item } }
            .flatMap { item -> clearCookie().map { item } }
            .flatMap { item -> clearSession().map { item } }
            .flatMap { item -> clearPref().map { item } }
            .subscribeOnIo()
    }

    /**
     * An FCM lookup error fails the whole sign-out. A token dropped by NonEmptyStringFilter skips
     * removal, and toSingle yields Irrelevant.
     */
    private fun clearFcm(): Single<Irrelevant> {
        return pushController.get().getFcmToken()
            .filter(NonEmptyStringFilter)
            .flatMapSingleElement(RemoveOwnerTokenMapper(this))
            .toSingle(Irrelevant)
    }

    /**
     * catchErrorFunctions with the debug handler and onCatchReturnItem(Irrelevant) give this step
     * a fallback item on error.
     */
    private fun clearCookie(): Single<Irrelevant> {
        return Singles.irrelevant(CookieClearer)
            .catchErrorFunctions(errorFunctions = logErrorFunctions.get())
            .onCatchReturnItem(Irrelevant)
            .subscribeOnIo()
    }

    private fun clearSession(): Single<Irrelevant> {
        return accountPref.get()
            .authTokenCache.get()
            .flatMap(InvalidateTokenMapper)
    }

    private fun clearPref() = accountPref.get().clearSingle()

    fun restartApp() {
        // Throws if the package has no launch activity.
        val launchIntent = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        val restartIntent = Intent.makeRestartActivityTask(launchIntent.component)

        appContext.startActivity(restartIntent)
        // The exit comes after startActivity, so the restart task comes up in a fresh process.
        Runtime.getRuntime().exit(0)
    }

    /**
     * The app restarts only on success. An error goes to the toast handler and the app keeps
     * running.
     */
    fun signOut() {
        onSignOut()
            .untilProcess()
            .subscribeBy(
                onError = dialogErrorFunctions.get().onError,
                onSuccess = { restartApp() },
            )
    }
}
