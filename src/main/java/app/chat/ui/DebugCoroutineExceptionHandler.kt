/*
 * Adapts a DebugErrorHandler to the coroutine exception-handler interface, so each exception it
 * receives goes to that handler's onError callback.
 */
package app.chat.ui

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key is supplied by the caller; forCoroutine passes the CoroutineExceptionHandler key so
 * coroutines look this element up as their handler.
 */
class DebugCoroutineExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val debugErrorHandler: DebugErrorHandler
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        debugErrorHandler.onError.invoke(exception)
    }
}
