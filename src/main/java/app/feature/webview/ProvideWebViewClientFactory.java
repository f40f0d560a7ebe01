/*
 * Builds a WebViewClient from WebViewModule out of five dependencies: a ContextSupplier, the
 * DebugErrorHandler, ErrorHandler and ToastErrorHandler, and a DeepLinkRouter. get() pulls one
 * value from each stored provider and passes them, in that order, to the static helper, which
 * forwards them to the module and throws if it returns null. Nothing is cached here, so each get()
 * resolves all five providers and asks the module for a client again.
 */
package app.feature.webview;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.chat.connection.DeepLinkRouter;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.webview.WebViewClient;

public final class ProvideWebViewClientFactory implements Provider {
    /**
     * The one field that is not a provider; the same module object serves every get() of this
     * factory instance.
     */
    public final WebViewModule module;
    public final Provider<ContextSupplier> contextSupplierProvider;
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;
    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
    public final Provider<DeepLinkRouter> webViewDependencyProvider;

    public ProvideWebViewClientFactory(
            WebViewModule module,
            Provider<ContextSupplier> contextSupplierProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<DeepLinkRouter> webViewDependencyProvider) {
        this.module = module;
        this.contextSupplierProvider = contextSupplierProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.webViewDependencyProvider = webViewDependencyProvider;
    }

    public static ProvideWebViewClientFactory create(
            WebViewModule module,
            Provider<ContextSupplier> contextSupplierProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<DeepLinkRouter> webViewDependencyProvider) {
        return new ProvideWebViewClientFactory(
                module, contextSupplierProvider, logErrorFunctionsProvider, api2ErrorFunctionsProvider, dialogErrorFunctionsProvider, webViewDependencyProvider);
    }

    /**
     * Takes already resolved values rather than providers, so a caller can build a client from
     * objects it holds without going through the fields; the argument order must match the module
     * method's parameters.
     */
    public static WebViewClient provideWebViewClient(
            WebViewModule module,
            ContextSupplier contextSupplier,
            DebugErrorHandler logErrorFunctions,
            ErrorHandler api2ErrorFunctions,
            ToastErrorHandler dialogErrorFunctions,
            DeepLinkRouter webViewDependency) {
        return Preconditions.checkNotNullFromProvides(
                module.provideWebViewClient(contextSupplier, logErrorFunctions, api2ErrorFunctions, dialogErrorFunctions, webViewDependency));
    }

    @Override
    public WebViewClient get() {
        // Providers are resolved left to right, context supplier first and deep link router last;
        // if one throws, the later ones are not called and no client is built.
        return provideWebViewClient(
                module,
                contextSupplierProvider.get(),
                logErrorFunctionsProvider.get(),
                api2ErrorFunctionsProvider.get(),
                dialogErrorFunctionsProvider.get(),
                webViewDependencyProvider.get());
    }
}
