/*
 * Builds error handlers around a context function: an ErrorHandler paired with a sign-out action,
 * and a ToastErrorHandler. Each provider call wraps the same function in a new ContextSupplier.
 */
package app.pairing.chat.di

import android.content.Context
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import dagger.Lazy

class ErrorFunctionsModule(
    val contextSupplier: () -> Context,
) {

    fun provideContextSupplier(): ContextSupplier = ContextSupplier(contextSupplier)

    fun provideApi2ErrorFunctions(
        applicationController: Lazy<SignOutManager>,
    ): ErrorHandler = ErrorHandler(provideContextSupplier(), SignOutAction(applicationController))

    fun provideDialogErrorFunctions(): ToastErrorHandler = ToastErrorHandler(provideContextSupplier())
}
