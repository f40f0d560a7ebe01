/*
 * Supplies the ErrorHandler built by ErrorFunctionsModule. The module receives the SignOutManager
 * provider wrapped in a Lazy, so SignOutManager is only obtained when the handler first asks for
 * it. get delegates to the static provideApi2ErrorFunctions.
 */
package app.migration.heavy;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ApiErrorFunctionsProvider implements javax.inject.Provider<ErrorHandler> {

  public final ErrorFunctionsModule module;

  public final javax.inject.Provider<SignOutManager> api2ServiceProvider;

  public ApiErrorFunctionsProvider(
      ErrorFunctionsModule module,
      javax.inject.Provider<SignOutManager> api2ServiceProvider) {
    this.module = module;
    this.api2ServiceProvider = api2ServiceProvider;
  }

  @Override
  public ErrorHandler get() {
    // A new Lazy is built on every get call, so each handler returned here caches its own
    // SignOutManager, fetched at most once.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(api2ServiceProvider));
  }

  public static ApiErrorFunctionsProvider create(
      ErrorFunctionsModule module,
      javax.inject.Provider<SignOutManager> api2ServiceProvider) {
    return new ApiErrorFunctionsProvider(module, api2ServiceProvider);
  }

  public static ErrorHandler provideApi2ErrorFunctions(ErrorFunctionsModule instance, Lazy<SignOutManager> api2Service) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(api2Service));
  }
}
