/*
 * Builds the error handlers for a migration scope from a caller-given context supplier, each
 * wrapping its own ContextSupplier, while the API error handler's recovery action signs the user
 * out.
 */
package app.migration.heavy

import android.content.Context
import app.error.handling.ErrorHandler as ErrorFunctions
import app.bundle.ContextSupplier
import app.chat.ui.ToastErrorHandler as DialogErrorFunctions
import app.chat.connection.SignOutManager as ApplicationController
import dagger.Lazy
import dagger.Module
import dagger.Provides

@Module
class ErrorFunctionsModule(private val contextSupplier: () -> Context) {

    /**
     * Each call wraps the supplier in a new ContextSupplier.
     */
    @Provides
    fun provideContextSupplier(): ContextSupplier {
        return ContextSupplier(contextSupplier)
    }

    /**
     * Lazy defers creating ApplicationController until an error actually triggers sign-out.
     */
    @Provides
    fun provideApi2ErrorFunctions(applicationController: Lazy<ApplicationController>): ErrorFunctions {
        return ErrorFunctions(provideContextSupplier()) {
            applicationController.get().signOut()
        }
    }

    @Provides
    fun provideDialogErrorFunctions(): DialogErrorFunctions {
        // provideContextSupplier is called directly, not through Dagger, so this handler gets its
        // own ContextSupplier instance rather than a shared injected one.
        return DialogErrorFunctions(provideContextSupplier())
    }
}
