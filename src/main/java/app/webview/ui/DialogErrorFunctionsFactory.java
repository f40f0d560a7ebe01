/*
 * Supplies the ToastErrorHandler from ErrorFunctionsModule rather than from AppModule, delegating
 * every get() to provideDialogErrorFunctions.
 */
package app.webview.ui;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {
  public final ErrorFunctionsModule module;

  public DialogErrorFunctionsFactory(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static DialogErrorFunctionsFactory create(ErrorFunctionsModule module) {
    return new DialogErrorFunctionsFactory(module);
  }

  public static ToastErrorHandler provideDialogErrorFunctions(ErrorFunctionsModule module) {
    // A null return from the module fails fast here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    // No instance is held, so two get() calls ask the module twice.
    return provideDialogErrorFunctions(module);
  }
}
