/*
 * Wraps a predicate that sorts each throwable by type, logs it under this class's name, and shows
 * a debug toast with either a network message, the request URL, the server's returnMessage or the
 * throwable itself. Only the final fallback branch also records the error to Crashlytics.
 * forCoroutine exposes the same logic to coroutines.
 */
package app.chat.ui

import app.bundle.ContextSupplier
import app.errors.PredicateErrorHandler
import app.errors.isNotEmpty
import app.logging.logError
import app.error.handling.getUrl
import app.ui.toastDebug
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kr.mellevo.common.LogHandledException
import kr.mellevo.common.network.structure.api2.model.Api2Exception
import kr.mellevo.common.network.structure.api2.model.Api2IOException
import kr.mellevo.lib.common.AlreadyCaughtThrowable
import retrofit2.HttpException
import kr.mellevo.pairing.owner.R

class DebugErrorHandler(contextSupplier: ContextSupplier) : PredicateErrorHandler({ e ->
    val context = contextSupplier()

    val tag = DebugErrorHandler::class.java.simpleName

    /**
     * Throwables already marked as caught are skipped entirely: no log, no toast, no Crashlytics
     * record.
     */
    if (e is AlreadyCaughtThrowable) Unit
    else when (e) {
        is Api2IOException -> {
            logError(e, tag)
            context.getString(R.string.alert_error_msg_network)
                .also { it.toastDebug() }
        }

        is HttpException -> {
            // Falls back to "Unknown Url" when there is no response or no URL.
            val text = StringBuilder("HttpException from ")
                .append(e.response()?.getUrl() ?: "Unknown Url")
                .toString()
            text.also { it.logError(tag) }
            logError(e, tag)
            text.also { it.toastDebug() }
        }

        else -> if (e is Api2Exception && e.returnMessage.isNotEmpty()) {
            logError(e, tag)
            requireNotNull(e.returnMessage).also { it.toastDebug() }
        } else if (e is IOException && e.message == "SERVICE_NOT_AVAILABLE") {
            logError(e, tag)
            e.also { it.toastDebug() }
        } else {
            logError(e, tag)
            e.also { it.toastDebug() }
            Firebase.crashlytics.recordException(LogHandledException(e))
        }
    }
    /**
     * Every branch, including the skipped one, ends by returning true.
     */
    true
}) {
    fun forCoroutine(): CoroutineExceptionHandler = DebugCoroutineExceptionHandler(CoroutineExceptionHandler, this)
}
