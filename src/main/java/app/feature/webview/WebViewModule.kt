/*
 * Supplies the web view screen's view model, a view model factory and the WebViewClient. The
 * factory built here carries the saved state, init function, bundle extras and context supplier,
 * and is set up to create only WebViewModel. provideSettingViewModel does not use that factory; it
 * goes through the fragment's own viewModelProviderFactory property, so the two are separate
 * objects.
 */
package app.feature.webview

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.chat.connection.DeepLinkRouter
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.ViewModelProviderFactory
import app.error.handling.ErrorHandler
import app.ui.base.BaseFragment
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

/**
 * savedState is null when there is no saved state to restore, and initFunction defaults to a no-op
 * that is passed on to the factory.
 */
class WebViewModule(
    private val fragment: BaseFragment,
    private val savedState: Bundle?,
    private val initFunction: ((ViewModel) -> Unit) = {},
) {

    // Returns the existing WebViewModel held by fragment.fragment if there is one, or else
    // creates it through the fragment's factory.
    fun provideSettingViewModel() = ViewModelProvider(fragment.fragment, fragment.viewModelProviderFactory).get(WebViewModel::class.java)

    fun provideViewModelProviderFactory(
        intentExtractor: BundleExtras,
        contextSupplier: ContextSupplier,
    ): ViewModelProvider.Factory {
        // Only WebViewModel is registered, and it is built with no arguments.
        return ViewModelProviderFactory(savedState, initFunction, intentExtractor, contextSupplier)
            .provides(WebViewModel::class) { WebViewModel() }
    }

    // Passes the context, the three error handlers and the deep-link router to WebViewClient by
    // position, so any reordering here must match the constructor's parameter order.
    fun provideWebViewClient(
        context: ContextSupplier,
        logErrorFunctions: DebugErrorHandler,
        api2ErrorFunctions: ErrorHandler,
        dialogErrorFunctions: ToastErrorHandler,
        deepLinkController: DeepLinkRouter,
    ) = WebViewClient(
        context,
        logErrorFunctions,
        api2ErrorFunctions,
        dialogErrorFunctions,
        deepLinkController,
    )
}
