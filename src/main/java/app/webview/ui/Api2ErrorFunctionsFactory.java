/*
 * Supplies the ErrorHandler built by ErrorFunctionsModule.provideApi2ErrorFunctions, which
 * receives the SignOutManager only as a Lazy, so resolving this handler does not by itself create
 * a SignOutManager.
 */
package app.webview.ui;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api2ErrorFunctionsFactory implements Provider<ErrorHandler> {
  public final ErrorFunctionsModule module;

  /**
   * Provider of the SignOutManager; wrapped in a Lazy at each get() rather than called directly.
   */
  public final Provider<SignOutManager> api2ErrorFunctionsProvider;

  public Api2ErrorFunctionsFactory(ErrorFunctionsModule module,
                                   Provider<SignOutManager> api2ErrorFunctionsProvider) {
    this.module = module;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
  }

  public static Api2ErrorFunctionsFactory create(ErrorFunctionsModule module,
                                                 Provider<SignOutManager> api2ErrorFunctionsProvider) {
    return new Api2ErrorFunctionsFactory(module, api2ErrorFunctionsProvider);
  }

  public static ErrorHandler provideApi2ErrorFunctions(ErrorFunctionsModule module,
                                                   Lazy<SignOutManager> api2ErrorFunctionsProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideApi2ErrorFunctions(api2ErrorFunctionsProvider));
  }

  @Override
  public ErrorHandler get() {
    // DoubleCheck.lazy makes a fresh Lazy on each get(); within that Lazy the SignOutManager is
    // fetched at most once, on first use, and then reused.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(api2ErrorFunctionsProvider));
  }
}
