package di.feature.main

import android.content.Context
import app.bundle.ContextSupplier
import app.chat.connection.SignOutManager
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler
import dagger.Lazy
import dagger.Module
import dagger.Provides

/*
Provides the functions used by the main view model.
*/
@Module
class ErrorHandlingModule constructor(private val contextSupplier: () -> Context) {

    @Provides
    fun provideContextSupplier() = ContextSupplier(contextSupplier)

    @Provides
    fun provideDialogErrorFunctions(): ToastErrorHandler = ToastErrorHandler(provideContextSupplier())

    @Provides
    fun provideApi2ErrorFunctions(applicationController: Lazy<SignOutManager>): ErrorHandler =
            ErrorHandler(provideContextSupplier()) { applicationController.get().signOut() }
}
