/*
 * Supplies error handlers built around one context lambda. Every provider wraps that lambda in a
 * new ContextSupplier. The API error handler gets a SignOutAction, which resolves SignOutManager
 * through Lazy only when it is invoked.
 */
package app.webview.ui

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.error.handling.ErrorHandler as ErrorFunctions
import dagger.Lazy

class ErrorFunctionsModule(private val contextSupplier: () -> Context) {

    fun provideContextSupplier(): ContextSupplier {
        return ContextSupplier(contextSupplier)
    }

    fun provideApi2ErrorFunctions(applicationController: Lazy<SignOutManager>): ErrorFunctions {
        return ErrorFunctions(provideContextSupplier(), SignOutAction(applicationController))
    }

    fun provideDialogErrorFunctions(): DialogErrorFunctions {
        return DialogErrorFunctions(provideContextSupplier())
    }

    /**
     * As a () -> Unit, it lets the error handler trigger sign-out without holding a SignOutManager
     * instance up front.
     */
    class SignOutAction(private val applicationController: Lazy<SignOutManager>) : () -> Unit {

        override fun invoke() {
            applicationController.get().signOut()
        }

    }

}
