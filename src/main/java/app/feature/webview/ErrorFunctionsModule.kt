/*
 * Builds the error handlers that a web view screen uses. Each handler gets a ContextSupplier
 * wrapping the given context lambda, and each provider call creates a new ContextSupplier.
 */
package app.feature.webview

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import dagger.Lazy

class ErrorFunctionsModule(
    private val contextSupplier: () -> Context,
) {

    fun provideContextSupplier() = ContextSupplier(contextSupplier)

    /**
     * Lazy keeps the SignOutManager from being fetched until the handler runs its sign-out
     * callback, not when this handler is built.
     */
    fun provideApi2ErrorFunctions(
        applicationController: Lazy<SignOutManager>,
    ) = ErrorHandler(provideContextSupplier(), { applicationController.get().signOut() })

    fun provideDialogErrorFunctions() = ToastErrorHandler(provideContextSupplier())
}
