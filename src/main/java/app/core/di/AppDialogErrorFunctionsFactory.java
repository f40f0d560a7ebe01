/*
 * Supplies the ToastErrorHandler that AppModule builds for dialog errors, asking the module again
 * on each get() with no caching.
 */
package app.core.di;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {
  public final AppModule module;

  public AppDialogErrorFunctionsFactory(AppModule module) {
    this.module = module;
  }

  public static AppDialogErrorFunctionsFactory create(AppModule module) {
    return new AppDialogErrorFunctionsFactory(module);
  }

  public static ToastErrorHandler provideDialogErrorFunctions(AppModule module) {
    // A null from the module fails here with NullPointerException instead of reaching an injected
    // field.
    return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    return provideDialogErrorFunctions(module);
  }
}
