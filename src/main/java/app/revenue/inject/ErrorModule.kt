/*
 * Dagger module that supplies error handling from a function returning a Context.
 * provideContextSupplier creates a new ContextSupplier on every call. The toast handler and the
 * ErrorHandler each call it directly and get separate suppliers.
 */
package app.revenue.inject

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class ErrorModule(val contextSupplier: () -> Context) {
    @Provides
    fun provideContextSupplier(): ContextSupplier {
        return ContextSupplier(
            contextSupplier
        )
    }

    @Provides
    fun provideDialogErrorFunctions(): ToastErrorHandler {
        return ToastErrorHandler(
            provideContextSupplier()
        )
    }

    @Provides
    fun provideApi2ErrorFunctions(
        applicationController: Lazy<SignOutManager>
    ): ErrorHandler {
        // Lazy means SignOutManager is obtained only when the sign-out callback is invoked.
        return ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }
    }
}
