/*
 * Builds error-handling objects around one context supplier: a toast-based handler, and an
 * ErrorHandler whose extra action signs the user out. Each provider call wraps the supplier in a
 * new ContextSupplier.
 */
package app.fullscreen.factory

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import dagger.Lazy

class ErrorHandlingModule(private val contextSupplier: () -> Context) {
    fun provideContextSupplier(): ContextSupplier = ContextSupplier(contextSupplier)

    fun provideDialogErrorFunctions(): ToastErrorHandler {
        return ToastErrorHandler(provideContextSupplier())
    }

    fun provideApi2ErrorFunctions(applicationController: Lazy<SignOutManager>): ErrorHandler {
        return ErrorHandler(
                provideContextSupplier(),
                SignOutAction(applicationController))
    }

    /**
     * Holds SignOutManager behind Dagger's Lazy, so the manager is obtained only when sign-out is
     * actually invoked.
     */
    class SignOutAction(private val applicationController: Lazy<SignOutManager>) : () -> Unit {
        override fun invoke() {
            applicationController.get().signOut()
        }
    }
}
