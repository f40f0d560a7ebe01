/*
 * Builds ChatMessageSender objects for dependency injection. Each get() resolves only the Context
 * immediately and wraps the image API, DebugErrorHandler and Serializer providers in memoizing
 * Lazy handles. Those three are therefore built on first use by the sender rather than during
 * injection. newInstance holds the actual construction and can be called directly with prepared
 * arguments.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.network.owner.OwnerChatImageApi;
import app.serialization.Serializer;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ChatMessageSenderFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<OwnerChatImageApi> ownerChatImageApiProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  /**
   * Supplies the Serializer that becomes the sender's fourth constructor argument.
   */
  public final Provider<Serializer> clockProvider;

  public ChatMessageSenderFactory(Provider<Context> contextProvider, Provider<OwnerChatImageApi> ownerChatImageApiProvider,
      Provider<DebugErrorHandler> sessionStoreProvider, Provider<Serializer> clockProvider) {
    this.contextProvider = contextProvider;
    this.ownerChatImageApiProvider = ownerChatImageApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ChatMessageSender get() {
    // Each call builds a new sender. The Lazy wrappers postpone calling their providers until the
    // sender first asks for each value.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(ownerChatImageApiProvider), DoubleCheck.lazy(sessionStoreProvider), DoubleCheck.lazy(clockProvider));
  }

  public static ChatMessageSenderFactory create(Provider<Context> contextProvider,
      Provider<OwnerChatImageApi> ownerChatImageApiProvider, Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<Serializer> clockProvider) {
    return new ChatMessageSenderFactory(contextProvider, ownerChatImageApiProvider, sessionStoreProvider, clockProvider);
  }

  public static ChatMessageSender newInstance(Context context,
      Lazy<OwnerChatImageApi> ownerChatImageApi, Lazy<DebugErrorHandler> debugErrorHandler,
      Lazy<Serializer> serializer) {
    return new ChatMessageSender(context, ownerChatImageApi, debugErrorHandler, serializer);
  }
}
