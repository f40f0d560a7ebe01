/*
 * Logs every error it receives, then forwards it to the application's error functions, unless it
 * is an UndeliverableException.
 */
package app.owner.account

import app.logging.logError
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import kr.mellevo.pairing.owner.OwnerApplication

class UnhandledErrorLogger(private val application: OwnerApplication) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.logError(application)

        var cause: Throwable? = t
        // An UndeliverableException is logged above but never reaches onError. Any other throwable
        // goes to both.
        if (cause is UndeliverableException) {
            cause = null
        }

        if (cause == null) return

        application.logErrorFunctions.onError(cause)
    }
}
