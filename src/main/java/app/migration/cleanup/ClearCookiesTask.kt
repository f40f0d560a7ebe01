/*
 * Defines a heavy migration step, targeting version 50, that wipes all WebView cookies through
 * CookieManager. The wiping lives in a function object that execute passes to the Rx helpers.
 */
package app.migration.cleanup

import android.webkit.CookieManager
import app.chat.ui.DebugErrorHandler as LogErrorFunctions
import app.errors.Irrelevant
import app.migration.step.Migration
import app.migration.step.MigrationWeight
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.rx.operators.onCatchReturnItem
import app.rx.operators.subscribeOnIo
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class ClearCookiesTask(
    private val logErrorFunctions: LogErrorFunctions
) : Migration(toVersion = 50, weight = MigrationWeight.HEAVY) {

    /**
     * Failures are logged and replaced by Irrelevant, so a cookie error never fails the migration.
     * The work runs on the IO scheduler.
     */
    override fun execute(): Single<Irrelevant> {
        return Singles.irrelevant(ClearCookiesAction())
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchReturnItem(Irrelevant)
            .subscribeOnIo()
    }

    private class ClearCookiesAction : () -> Unit {

        /**
         * Passing null as the callback means nothing is notified when removal completes. flush
         * then writes the cookie store's current state to persistent storage.
         */
        override fun invoke() {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        }
    }
}
