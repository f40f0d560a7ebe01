/*
 * Builds error handlers for the sign-in screen from a Context lambda. Each provider call wraps
 * that same lambda in a new ContextSupplier, and both handler providers build their own.
 */
package app.signin.di

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler

class ErrorHandlingModule(private val contextSupplier: () -> Context) {
    fun provideContextSupplier() = ContextSupplier(contextSupplier)

    fun provideDialogErrorFunctions() = ToastErrorHandler(provideContextSupplier())

    fun provideApi2ErrorFunctions(
            applicationController: dagger.Lazy<SignOutManager>
    ) = ErrorHandler(provideContextSupplier()) {
        // The Lazy is read only inside the callback, so SignOutManager is resolved when the
        // handler triggers sign-out, not when the handler is built.
        applicationController.get().signOut()
    }
}
