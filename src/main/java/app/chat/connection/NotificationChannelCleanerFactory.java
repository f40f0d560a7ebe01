/*
 * Creates NotificationChannelCleaner objects from a Context and a DebugErrorHandler. Both are
 * taken from their providers on every get() call, with no deferral and no caching in this class.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import javax.inject.Provider;

public final class NotificationChannelCleanerFactory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the DebugErrorHandler passed as the cleaner's second constructor argument.
   */
  public final Provider<DebugErrorHandler> sessionStoreProvider;

  public NotificationChannelCleanerFactory(Provider<Context> contextProvider, Provider<DebugErrorHandler> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public NotificationChannelCleaner get() {
    // The Context is fetched before the error handler, because Java evaluates method arguments
    // left to right.
    return newInstance(contextProvider.get(), sessionStoreProvider.get());
  }

  public static NotificationChannelCleanerFactory create(Provider<Context> contextProvider,
      Provider<DebugErrorHandler> sessionStoreProvider) {
    return new NotificationChannelCleanerFactory(contextProvider, sessionStoreProvider);
  }

  public static NotificationChannelCleaner newInstance(Context context,
      DebugErrorHandler sessionStore) {
    return new NotificationChannelCleaner(context, sessionStore);
  }
}
