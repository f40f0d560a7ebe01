/*
 * Provides a ContextSupplier and two error handlers, each given its own ContextSupplier made from
 * the same context lambda.
 */
package app.di.factory

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler

class ErrorFunctionsProvider(private val contextSupplier: () -> Context) {

    fun provideContextSupplier(): ContextSupplier = ContextSupplier(contextSupplier)

    /**
     * The SignOutManager is fetched from the Lazy only when the handler calls its sign-out lambda,
     * not at construction.
     */
    fun provideApi2ErrorFunctions(applicationController: dagger.Lazy<SignOutManager>): ErrorHandler =
        ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }

    fun provideDialogErrorFunctions(): ToastErrorHandler =
        ToastErrorHandler(provideContextSupplier())
}
