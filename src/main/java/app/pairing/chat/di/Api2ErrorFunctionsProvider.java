/*
 * Turns ErrorFunctionsModule.provideApi2ErrorFunctions into a Provider of ErrorHandler. The module
 * receives a Lazy SignOutManager, so the service is fetched only when the handler needs it.
 */
package app.pairing.chat.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;

public final class Api2ErrorFunctionsProvider implements Provider {
  public final ErrorFunctionsModule module;

  public final Provider<SignOutManager> api2ServiceProvider;

  public Api2ErrorFunctionsProvider(ErrorFunctionsModule module,
      Provider<SignOutManager> api2ServiceProvider) {
    this.module = module;
    this.api2ServiceProvider = api2ServiceProvider;
  }

  public static Api2ErrorFunctionsProvider create(ErrorFunctionsModule module,
      Provider<SignOutManager> api2ServiceProvider) {
    return new Api2ErrorFunctionsProvider(module, api2ServiceProvider);
  }

  /**
   * Static form for callers that hold their own Lazy. A null from the module becomes a
   * NullPointerException.
   */
  public static ErrorHandler provideApi2ErrorFunctions(ErrorFunctionsModule module,
      Lazy<SignOutManager> api2ServiceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideApi2ErrorFunctions(api2ServiceProvider));
  }

  @Override
  public ErrorHandler get() {
    // A fresh Lazy is made per get(). Two handlers obtained here each fetch SignOutManager at most
    // once, so there are at most two fetches in all.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(api2ServiceProvider));
  }
}
