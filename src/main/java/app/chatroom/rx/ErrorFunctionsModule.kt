/*
 * Builds error handlers that all share one context lambda: a ToastErrorHandler for dialogs and an
 * ErrorHandler whose logout action signs the user out.
 */
package app.chatroom.rx

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler

class ErrorFunctionsModule(
    private val contextSupplier: () -> Context
) {

    /**
     * Each call wraps the lambda in a new ContextSupplier, so handlers never share an instance.
     */
    fun provideContextSupplier(): ContextSupplier = ContextSupplier(contextSupplier)

    fun provideDialogErrorFunctions(): ToastErrorHandler = ToastErrorHandler(contextSupplier = provideContextSupplier())

    fun provideApi2ErrorFunctions(
        applicationController: dagger.Lazy<SignOutManager>
    ): ErrorHandler {
        return ErrorHandler(
            contextSupplier = provideContextSupplier(),
            onLogout = {
                applicationController.get().signOut()
            }
        )
    }
}
