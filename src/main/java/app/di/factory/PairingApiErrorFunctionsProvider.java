/*
 * Supplies an ErrorHandler from the module's provideApi2ErrorFunctions, where the module type is
 * ErrorFunctionsProvider rather than ErrorFunctionsModule. It passes the SignOutManager as a Lazy,
 * so the manager is created only if the handler uses it.
 */
package app.di.factory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;

public final class PairingApiErrorFunctionsProvider implements Provider<ErrorHandler> {
  public final ErrorFunctionsProvider module;

  public final Provider<SignOutManager> apiProvider;

  public PairingApiErrorFunctionsProvider(ErrorFunctionsProvider module,
      Provider<SignOutManager> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static PairingApiErrorFunctionsProvider create(ErrorFunctionsProvider module,
      Provider<SignOutManager> apiProvider) {
    return new PairingApiErrorFunctionsProvider(module, apiProvider);
  }

  public static ErrorHandler provideApi2ErrorFunctions(
      ErrorFunctionsProvider instance, Lazy<SignOutManager> api) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(api));
  }

  @Override
  public ErrorHandler get() {
    // Each get() makes a new Lazy over apiProvider, so SignOutManager caching is per handler; a
    // null result from the module throws NullPointerException.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(apiProvider));
  }
}
