package app.chatroom.rx;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundle.ContextSupplier;

/**
 * Supplies ContextSupplier from ErrorFunctionsModule. The module is called on every get(),
 * and a null result throws NullPointerException.
 */
public final class ChatRoomContextSupplierProvider implements Provider {
  public final ErrorFunctionsModule module;

  public ChatRoomContextSupplierProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static ChatRoomContextSupplierProvider create(ErrorFunctionsModule module) {
    return new ChatRoomContextSupplierProvider(module);
  }

  public static ContextSupplier provideContextSupplier(ErrorFunctionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
