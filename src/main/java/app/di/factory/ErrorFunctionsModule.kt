/*
 * Builds error handlers around a context lambda. Each provide call wraps that lambda in a new
 * ContextSupplier rather than sharing one.
 */
package app.di.factory

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler

class ErrorFunctionsModule(private val contextSupplier: () -> Context) {

    fun provideContextSupplier(): ContextSupplier = ContextSupplier(contextSupplier)

    /**
     * get() runs only inside the sign-out lambda, so no SignOutManager is obtained while the
     * ErrorHandler is built.
     */
    fun provideApi2ErrorFunctions(applicationController: dagger.Lazy<SignOutManager>): ErrorHandler =
        ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }

    fun provideDialogErrorFunctions(): ToastErrorHandler =
        ToastErrorHandler(provideContextSupplier())
}
