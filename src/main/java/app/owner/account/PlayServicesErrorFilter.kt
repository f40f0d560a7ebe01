/*
 * Error predicate that logs an IOException or GooglePlayServicesNotAvailableException and returns
 * true for it, and returns false without logging for any other throwable.
 */
package app.owner.account

import app.logging.logError
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kr.mellevo.pairing.owner.OwnerApplication
import java.io.IOException

class PlayServicesErrorFilter(private val application: OwnerApplication) : (Throwable) -> Boolean {

    override fun invoke(t: Throwable): Boolean {
        val isIoError = t is IOException
        val isPlayServicesError = t is GooglePlayServicesNotAvailableException

        // A subclass of IOException also matches, because these are is-checks.
        return if (isIoError || isPlayServicesError) {
            t.logError(application)
            true
        } else {
            false
        }
    }
}
