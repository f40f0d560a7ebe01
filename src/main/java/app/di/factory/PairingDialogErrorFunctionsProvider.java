/*
 * Supplies a ToastErrorHandler from an ErrorFunctionsProvider module's provideDialogErrorFunctions
 * on every get(), caching nothing itself; a null result throws NullPointerException before it
 * reaches callers.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.chat.ui.ToastErrorHandler;

public final class PairingDialogErrorFunctionsProvider implements Provider<ToastErrorHandler> {
  public final ErrorFunctionsProvider module;

  public PairingDialogErrorFunctionsProvider(ErrorFunctionsProvider module) {
    this.module = module;
  }

  public static PairingDialogErrorFunctionsProvider create(ErrorFunctionsProvider module) {
    return new PairingDialogErrorFunctionsProvider(module);
  }

  /**
   * Static entry point that needs only the module, not an instance of this provider.
   */
  public static ToastErrorHandler provideDialogErrorFunctions(
      ErrorFunctionsProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    return provideDialogErrorFunctions(module);
  }
}
