/*
 * Exposes ErrorFunctionsModule.provideDialogErrorFunctions through the Provider interface. It
 * offers create for construction and a static method for callers that hold the module directly.
 */
package app.chatroom.rx;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.chat.ui.ToastErrorHandler;

/**
 * Supplies ToastErrorHandler from ErrorFunctionsModule. Nothing is cached here, and a null
 * from the module throws NullPointerException.
 */
public final class ChatRoomDialogErrorFunctionsProvider implements Provider {
  public final ErrorFunctionsModule module;

  public ChatRoomDialogErrorFunctionsProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static ChatRoomDialogErrorFunctionsProvider create(ErrorFunctionsModule module) {
    return new ChatRoomDialogErrorFunctionsProvider(module);
  }

  public static ToastErrorHandler provideDialogErrorFunctions(ErrorFunctionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
  }

  @Override
  public ToastErrorHandler get() {
    // Delegates to the static method, so get() and direct calls go through the same null check.
    return provideDialogErrorFunctions(module);
  }
}
