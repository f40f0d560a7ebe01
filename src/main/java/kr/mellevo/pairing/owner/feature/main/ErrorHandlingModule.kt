/*
 * Builds the context supplier and error handlers that MainViewModel gets through onInject. Each
 * provider wraps the same context lambda in a new ContextSupplier.
 */
package kr.mellevo.pairing.owner.feature.main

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
        // SignOutManager comes through dagger.Lazy, so it is first created when this sign-out
        // callback runs.
        applicationController.get().signOut()
    }
}
