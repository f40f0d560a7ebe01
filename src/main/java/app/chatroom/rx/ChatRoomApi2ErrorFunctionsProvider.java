/*
 * Turns ErrorFunctionsModule.provideApi2ErrorFunctions into a Provider of ErrorHandler. The module
 * is handed a Lazy SignOutManager instead of a ready instance.
 */
package app.chatroom.rx;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;

/**
 * Supplies the API v2 ErrorHandler from ErrorFunctionsModule, not from the chat-list
 * ErrorFunctionsModule.
 */
public final class ChatRoomApi2ErrorFunctionsProvider implements Provider {
  public final ErrorFunctionsModule module;

  public final Provider<SignOutManager> api2ServiceProvider;

  public ChatRoomApi2ErrorFunctionsProvider(ErrorFunctionsModule module,
      Provider<SignOutManager> api2ServiceProvider) {
    this.module = module;
    this.api2ServiceProvider = api2ServiceProvider;
  }

  public static ChatRoomApi2ErrorFunctionsProvider create(ErrorFunctionsModule module,
      Provider<SignOutManager> api2ServiceProvider) {
    return new ChatRoomApi2ErrorFunctionsProvider(module, api2ServiceProvider);
  }

  /**
   * Static form for callers that already hold their own Lazy. A null return from the module
   * becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static ErrorHandler provideApi2ErrorFunctions(ErrorFunctionsModule module,
      Lazy<SignOutManager> api2ServiceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideApi2ErrorFunctions(api2ServiceProvider));
  }

  @Override
  public ErrorHandler get() {
    // Each call wraps api2ServiceProvider in a fresh Lazy. The SignOutManager is fetched only when
    // the returned handler first reads it, and at most once per handler.
    return provideApi2ErrorFunctions(module, DoubleCheck.lazy(api2ServiceProvider));
  }
}
