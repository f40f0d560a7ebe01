package app.chatroom.rx;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundle.ContextSupplier;

/**
 * Supplies ContextSupplier from ChatRoomErrorFunctionsModule. The module is called on every get(),
 * and a null result throws NullPointerException.
 */
public final class ChatRoomContextSupplierProvider implements Provider {
  public final ChatRoomErrorFunctionsModule module;

  public ChatRoomContextSupplierProvider(ChatRoomErrorFunctionsModule module) {
    this.module = module;
  }

  public static ChatRoomContextSupplierProvider create(ChatRoomErrorFunctionsModule module) {
    return new ChatRoomContextSupplierProvider(module);
  }

  public static ContextSupplier provideContextSupplier(ChatRoomErrorFunctionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
