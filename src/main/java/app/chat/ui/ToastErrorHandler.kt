/*
 * Handles the same error cases as DebugErrorHandler, but shows user-facing output: a generic
 * network message as a short toast for API I/O and HTTP failures, and alertOrToast with the server
 * message or throwable otherwise. Only the fallback branch sends the error to Crashlytics, wrapped
 * in DialogHandledException. The context is obtained from the supplier for each error.
 */
package app.chat.ui

import app.bundle.ContextSupplier
import app.errors.PredicateErrorHandler
import app.errors.isNotEmpty
import app.logging.logError
import app.error.handling.getUrl
import app.ui.alertOrToast
import app.ui.toastShort
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kr.mellevo.common.DialogHandledException
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import retrofit2.HttpException
import kr.mellevo.pairing.owner.R

class ToastErrorHandler(contextSupplier: ContextSupplier) : PredicateErrorHandler({ e ->
    val context = contextSupplier()

    /**
     * The tag is DebugErrorHandler's name, so logs from both handlers appear under the same tag.
     */
    val tag = DebugErrorHandler::class.java.simpleName

    /**
     * Already-caught throwables produce no log, message or report.
     */
    if (e is AlreadyCaughtThrowable) Unit
    else when (e) {
        is Api2IOException -> {
            logError(e, tag)
            context.getString(R.string.alert_error_msg_network)
                .also { it.toastShort() }
        }

        is HttpException -> {
            val text = StringBuilder("HttpException from ")
                .append(e.response()?.getUrl() ?: "Unknown Url")
                .toString()
            text.also { it.logError(tag) }
            logError(e, tag)
            // The URL text is only logged; the user sees the generic network message instead.
            context.getString(R.string.alert_error_msg_network)
                .also { it.toastShort() }
        }

        else -> if (e is Api2Exception && e.returnMessage.isNotEmpty()) {
            logError(e, tag)
            requireNotNull(e.returnMessage).alertOrToast(context)
        } else if (e is IOException && e.message == "SERVICE_NOT_AVAILABLE") {
            logError(e, tag)
            e.alertOrToast(context)
        } else {
            logError(e, tag)
            e.alertOrToast(context)
            // The service-unavailable IOException above is deliberately left out of this
            // reporting.
            Firebase.crashlytics.recordException(DialogHandledException(e))
        }
    }
    /**
     * The predicate returns true on every path.
     */
    true
})
