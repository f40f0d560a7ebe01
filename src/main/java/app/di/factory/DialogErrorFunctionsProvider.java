/*
 * Supplies the ToastErrorHandler by calling ErrorFunctionsModule.provideDialogErrorFunctions each
 * time get() runs; nothing is cached here, and a null from the module throws NullPointerException.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.chat.ui.ToastErrorHandler;

public final class DialogErrorFunctionsProvider implements Provider<ToastErrorHandler> {
  public final ErrorFunctionsModule module;

  public DialogErrorFunctionsProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static DialogErrorFunctionsProvider create(ErrorFunctionsModule module) {
    return new DialogErrorFunctionsProvider(module);
  }

  /**
   * Takes the module explicitly so it can be called without an instance of this provider.
   */
  public static ToastErrorHandler provideDialogErrorFunctions(
      ErrorFunctionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    return provideDialogErrorFunctions(module);
  }
}
