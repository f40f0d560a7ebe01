/*
 * Supplies the ToastErrorHandler produced by ErrorFunctionsModule. get calls the module method on
 * every request, so whether one handler is shared depends on that method.
 */
package app.migration.heavy;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;

public final class DialogErrorFunctionsProvider implements javax.inject.Provider<ToastErrorHandler> {

  public final ErrorFunctionsModule module;

  public DialogErrorFunctionsProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  @Override
  public ToastErrorHandler get() {
    return provideDialogErrorFunctions(module);
  }

  public static DialogErrorFunctionsProvider create(ErrorFunctionsModule module) {
    return new DialogErrorFunctionsProvider(module);
  }

  public static ToastErrorHandler provideDialogErrorFunctions(ErrorFunctionsModule instance) {
    // A null result throws NullPointerException here rather than reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
  }
}
