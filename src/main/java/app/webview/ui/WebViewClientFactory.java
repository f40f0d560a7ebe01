/*
 * Builds the WebViewClient through WebViewModule from five collaborators: a ContextSupplier, a
 * DebugErrorHandler, an ErrorHandler, a ToastErrorHandler and a DeepLinkRouter. get() resolves
 * each provider once, in that order, and hands the results to the static provideWebViewClient,
 * which calls the module and rejects a null client. Nothing is cached, so each get() returns
 * whatever a fresh module call yields.
 */
package app.webview.ui;

import app.chat.connection.DeepLinkRouter;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.webview.WebViewClient;

public final class WebViewClientFactory implements Provider<WebViewClient> {
  public final WebViewModule module;

  public final Provider<ContextSupplier> contextSupplier;

  public final Provider<DebugErrorHandler> logErrorFunctions;

  /**
   * Typed as the general ErrorHandler, the type Api2ErrorFunctionsFactory produces with its
   * SignOutManager held lazily.
   */
  public final Provider<ErrorHandler> api2ErrorFunctions;

  public final Provider<ToastErrorHandler> dialogErrorFunctions;

  /**
   * The DeepLinkRouter passed to the module as its last argument.
   */
  public final Provider<DeepLinkRouter> webViewNavigator;

  public WebViewClientFactory(WebViewModule module, Provider<ContextSupplier> contextSupplier,
                              Provider<DebugErrorHandler> logErrorFunctions,
                              Provider<ErrorHandler> api2ErrorFunctions,
                              Provider<ToastErrorHandler> dialogErrorFunctions,
                              Provider<DeepLinkRouter> webViewNavigator) {
    this.module = module;
    this.contextSupplier = contextSupplier;
    this.logErrorFunctions = logErrorFunctions;
    this.api2ErrorFunctions = api2ErrorFunctions;
    this.dialogErrorFunctions = dialogErrorFunctions;
    this.webViewNavigator = webViewNavigator;
  }

  public static WebViewClientFactory create(WebViewModule module,
                                            Provider<ContextSupplier> contextSupplier,
                                            Provider<DebugErrorHandler> logErrorFunctions,
                                            Provider<ErrorHandler> api2ErrorFunctions,
                                            Provider<ToastErrorHandler> dialogErrorFunctions,
                                            Provider<DeepLinkRouter> webViewNavigator) {
    return new WebViewClientFactory(module, contextSupplier, logErrorFunctions, api2ErrorFunctions, dialogErrorFunctions, webViewNavigator);
  }

  public static WebViewClient provideWebViewClient(WebViewModule module,
                                                   ContextSupplier contextSupplier,
                                                   DebugErrorHandler logErrorFunctions,
                                                   ErrorHandler api2ErrorFunctions,
                                                   ToastErrorHandler dialogErrorFunctions,
                                                   DeepLinkRouter webViewNavigator) {
    // Argument order must match provideWebViewClient in WebViewModule; the ErrorHandler and
    // ToastErrorHandler sit between the debug handler and the router.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewClient(contextSupplier, logErrorFunctions, api2ErrorFunctions, dialogErrorFunctions, webViewNavigator));
  }

  @Override
  public WebViewClient get() {
    // Providers are resolved left to right, so an exception from an earlier dependency stops the
    // later ones from being created.
    return provideWebViewClient(module, contextSupplier.get(), logErrorFunctions.get(), api2ErrorFunctions.get(), dialogErrorFunctions.get(), webViewNavigator.get());
  }
}
