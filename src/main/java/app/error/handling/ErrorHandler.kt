/*
 * Turns thrown errors into user feedback and reports whether each one was handled. Network IO
 * failures and HTTP errors get a network toast. Some API return codes show the server message as
 * an alert or toast, while others show a toast and call the logout callback. The predicate and
 * onError members both run the same private dispatch, and catcher is derived from predicate.
 */
package app.error.handling

import android.content.Context
import app.bundle.ContextSupplier
import kr.mellevo.pairing.owner.R
import app.chat.ui.BuildFlags
import app.errors.emptyString
import app.errors.predicateToCatcher
import app.logging.logError
import app.ui.alertOrToast
import app.ui.toastDebug
import app.ui.toastLong
import app.ui.toastShort
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import kr.mellevo.protocol.ExtraKeys
import retrofit2.HttpException

class ErrorHandler(
    val contextSupplier: ContextSupplier,
    val onLogout: () -> Unit
) : app.errors.ErrorHandler {

    // Shows feedback for known errors and returns whether the error was handled
    private fun handleError(e: Throwable): Boolean {

        // Already-caught errors count as handled, with no further logging or feedback.
        if (e is AlreadyCaughtThrowable) return true

        // Stays false for any other error type and for unmatched return codes, so callers can fall
        // back.
        var retVal = false
        when (e) {
            is Api2IOException -> {
                e.logError(this)
                context.getString(R.string.alert_error_msg_network).toastShort()
                retVal = true
            }
            is HttpException -> {
                // A null response gives the placeholder. getUrl itself yields emptyString() if the
                // request URL cannot be read.
                val url = e.response()?.getUrl() ?: "Unknown Url"
                val hiddenMessage = buildString {
                    append("Unexpected HttpException from ")
                    append(url)
                }
                hiddenMessage.logError(this)
                e.logError(this)

                // Debug builds show the failing URL, while release builds show only the generic
                // network message.
                if (BuildFlags.DEBUG) {
                    hiddenMessage.toastDebug()
                } else {
                    context.getString(R.string.alert_error_msg_network).toastShort()
                }

                retVal = true
            }
            is Api2Exception -> {
                // Return codes are matched by their enum ordinal
                when (e.returnCode.ordinal) {
                    0, 1 -> {
                        e.logError(this)
                        // requireNotNull throws IllegalArgumentException if the exception carries
                        // no message.
                        requireNotNull(e.message).alertOrToast(context)
                        retVal = true
                    }
                    16, 17 -> {
                        // Null extras or a missing key fall back to emptyString(). A non-blank
                        // code such as E12 turns "Failed" into "Failed (E12)".
                        val errorCodeExtra =
                            (e.extra ?: emptyMap())[ExtraKeys.LEGACY_API_ERROR_CODE.name]
                                ?: emptyString()
                        val detailCodeMsg =
                            if (errorCodeExtra.isNotBlank()) " ($errorCodeExtra)" else ""
                        e.logError(this)
                        buildString {
                            append(requireNotNull(e.message))
                            append(detailCodeMsg)
                        }.alertOrToast(context)
                        retVal = true
                    }
                    3, 4, 44 -> {
                        e.logError(this)
                        context.getString(R.string.alert_connection_error_logout).toastLong()
                        // The logout callback runs after the toast call.
                        onLogout()
                        retVal = true
                    }
                }
            }
        }
        return retVal
    }

    /**
     * Fetched from the supplier on every access and never cached.
     */
    val context: Context
        get() = contextSupplier()

    override val predicate: (Throwable) -> Boolean = { handleError(it) }
    override val catcher: (Throwable) -> Throwable = predicate.predicateToCatcher()
    /**
     * Same dispatch as predicate, with the handled flag discarded.
     */
    override val onError: (Throwable) -> Unit = { handleError(it) }
}
