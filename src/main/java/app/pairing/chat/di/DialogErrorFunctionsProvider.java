/*
 * Turns ErrorFunctionsModule.provideDialogErrorFunctions into a Provider of ToastErrorHandler.
 * Nothing is cached, so each get() asks the module again.
 */
package app.pairing.chat.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.chat.ui.ToastErrorHandler;

public final class DialogErrorFunctionsProvider implements Provider {
  public final ErrorFunctionsModule module;

  public DialogErrorFunctionsProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static DialogErrorFunctionsProvider create(ErrorFunctionsModule module) {
    return new DialogErrorFunctionsProvider(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, for both direct calls and get().
   */
  public static ToastErrorHandler provideDialogErrorFunctions(ErrorFunctionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    return provideDialogErrorFunctions(module);
  }
}
