/*
 * Provides the error handlers that the terms view model receives by injection. Each provider call
 * wraps the given context lambda in a new ContextSupplier, so the handlers share the context
 * source but not the wrapper instance.
 */
package app.pairing.terms.ui

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager as ApplicationController
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler

class ErrorModule(private val contextSupplier: () -> Context) {
    fun provideContextSupplier(): ContextSupplier {
        return ContextSupplier(contextSupplier)
    }

    fun provideApi2ErrorFunctions(applicationController: dagger.Lazy<ApplicationController>): ErrorHandler {
        // The sign-out manager is lazy: get() runs only when ErrorHandler invokes this callback,
        // not when the handler is built.
        return ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }
    }

    fun provideDialogErrorFunctions(): ToastErrorHandler {
        return ToastErrorHandler(provideContextSupplier())
    }
}
