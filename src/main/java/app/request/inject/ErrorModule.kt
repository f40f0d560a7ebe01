/*
 * Dagger module that builds error handlers from a function returning a Context. Each call to
 * provideContextSupplier wraps that function in a new ContextSupplier, and both handler providers
 * call it directly, so each handler gets its own supplier.
 */
package app.request.inject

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
        return ContextSupplier(contextSupplier)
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
        // Lazy delays resolving SignOutManager until the sign-out callback actually runs.
        return ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }
    }
}
