/*
 * Supplies the collaborators for the web view screen: a view model factory, a WebViewClient wired
 * to error handlers and deep link routing, and the WebViewViewModel itself. The view model is
 * looked up through the activity's own provider.
 */
package app.webview.ui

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
import app.ui.base.BaseActivity
import kr.mellevo.pairing.owner.feature.webview.WebViewClient

class WebViewModule(
    val activity: BaseActivity,
    val savedInstanceState: Bundle?,
    val initFunction: (ViewModel) -> Unit = {}
) {

    // The factory carries this screen's saved bundle. It registers only WebViewViewModel, so
    // asking it for any other class throws IllegalArgumentException.
    open fun provideViewModelProviderFactory(
        intentExtractor: BundleExtras,
        contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory = ViewModelProviderFactory(
        savedInstanceState = savedInstanceState,
        initFunction = initFunction,
        // Extractors
        intentExtractor = intentExtractor,
        contextSupplier = contextSupplier
    ).provides(
        clazz = WebViewViewModel::class,
        creation = { WebViewViewModel() }
    )

    // Only forwards its arguments. The error handlers and router come from the graph, not from
    // this module's fields.
    fun provideWebViewClient(
        context: ContextSupplier,
        logErrorFunctions: DebugErrorHandler,
        api2ErrorFunctions: ErrorHandler,
        dialogErrorFunctions: ToastErrorHandler,
        deepLinkController: DeepLinkRouter
    ): WebViewClient = WebViewClient(
        // Supplier
        context = context,
        // Errors
        logErrorFunctions = logErrorFunctions,
        api2ErrorFunctions = api2ErrorFunctions,
        dialogErrorFunctions = dialogErrorFunctions,
        // Helpers
        deepLinkController = deepLinkController
    )

    fun provideWebViewViewModel(): WebViewViewModel {
        // Uses the activity's factory rather than the one built above. Repeated calls return the
        // same instance for as long as the activity's view model store lives.
        return ViewModelProvider(
            activity,
            activity.viewModelProviderFactory
        ).get(WebViewViewModel::class.java)
    }
}
