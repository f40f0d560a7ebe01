/*
 * Builds error handlers around one context source. Each provider wraps the supplied function in a
 * new ContextSupplier, and the API error handler also receives a sign-out action.
 */
package app.developer.endpoint.factory

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import dagger.Lazy

class ErrorModule(
    private val contextSupplier: () -> Context
) {

    fun provideContextSupplier(): ContextSupplier {
        return ContextSupplier(contextSupplier)
    }

    fun provideDialogErrorFunctions(): ToastErrorHandler {
        return ToastErrorHandler(provideContextSupplier())
    }

    fun provideApi2ErrorFunctions(applicationController: Lazy<SignOutManager>): ErrorHandler {
        return ErrorHandler(provideContextSupplier(), SignOutAction(applicationController))
    }

    /**
     * Resolves SignOutManager through dagger.Lazy only when it is invoked, then calls signOut on
     * it.
     */
    class SignOutAction(
        private val applicationController: Lazy<SignOutManager>
    ) : () -> Unit {

        override fun invoke() {
            applicationController.get().signOut()
        }
    }
}
