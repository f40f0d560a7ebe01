/*
 * Supplies the ErrorHandler by calling ErrorFunctionsModule.provideApi2ErrorFunctions, handing it
 * the SignOutManager as a Lazy so the manager is only resolved if the handler asks for it.
 */
package app.di.factory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;

public final class ApiErrorFunctionsProvider implements Provider<ErrorHandler> {
  public final ErrorFunctionsModule module;

  public final Provider<SignOutManager> apiProvider;

  public ApiErrorFunctionsProvider(ErrorFunctionsModule module,
      Provider<SignOutManager> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ApiErrorFunctionsProvider create(ErrorFunctionsModule module,
      Provider<SignOutManager> apiProvider) {
    return new ApiErrorFunctionsProvider(module, apiProvider);
  }

  public static ErrorHandler provideApi2ErrorFunctions(
      ErrorFunctionsModule instance, Lazy<SignOutManager> api) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(api));
  }

  @Override
  public ErrorHandler get() {
    // Each get() wraps apiProvider in a fresh DoubleCheck.lazy, so the SignOutManager is cached
    // for that handler only, not across calls.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(apiProvider));
  }
}
