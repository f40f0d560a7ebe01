package hold.di

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import app.chat.connection.SignOutManager as ApplicationController
import dagger.Lazy
import dagger.Module
import dagger.Provides

/*
Provides the functions used by the hold view model.
*/
@Module
class HoldFunctionsModule constructor(private val contextSupplier: () -> Context) {

    /**
     * The wrapped function is called on each use, so no Context is kept here.
     */
    @Provides
    fun provideContextSupplier() = ContextSupplier(contextSupplier)

    @Provides
    fun provideDialogErrorFunctions(): ToastErrorHandler = ToastErrorHandler(provideContextSupplier())

    @Provides
    fun provideApi2ErrorFunctions(
            applicationController: Lazy<ApplicationController>
    ): ErrorHandler {
        // Lazy puts off getting ApplicationController until the handler calls sign-out.
        return ErrorHandler(
                provideContextSupplier(),
                { applicationController.get().signOut() }
        )
    }
}
