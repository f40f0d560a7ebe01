/*
 * Builds PushNotifier objects for dependency injection from six providers. get() resolves the
 * Context and the Serializer immediately. It wraps the other four (AccountPref, both error
 * handlers and UnreadBadgeRepository) in memoizing Lazy handles that run their providers only when
 * the notifier first asks for them. newInstance holds the constructor call, so callers with
 * resolved arguments can skip the providers. The factory caches nothing, so each get() returns a
 * new notifier.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.pref.AccountPref;
import app.serialization.Serializer;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PushNotifierFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AccountPref> settingsProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  public final Provider<ToastErrorHandler> preferenceStoreProvider;

  /**
   * Supplies the Serializer, the only dependency besides the Context that get() resolves eagerly.
   */
  public final Provider<Serializer> clockProvider;

  /**
   * Supplies the UnreadBadgeRepository, the notifier's last constructor argument.
   */
  public final Provider<UnreadBadgeRepository> remoteProvider;

  public PushNotifierFactory(Provider<Context> contextProvider, Provider<AccountPref> settingsProvider,
      Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider, Provider<Serializer> clockProvider,
      Provider<UnreadBadgeRepository> remoteProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.clockProvider = clockProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public PushNotifier get() {
    // The argument order must match the constructor: context, account prefs, debug handler, toast
    // handler, serializer, badge repository.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(sessionStoreProvider), DoubleCheck.lazy(preferenceStoreProvider), clockProvider.get(), DoubleCheck.lazy(remoteProvider));
  }

  public static PushNotifierFactory create(Provider<Context> contextProvider,
      Provider<AccountPref> settingsProvider, Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider, Provider<Serializer> clockProvider,
      Provider<UnreadBadgeRepository> remoteProvider) {
    return new PushNotifierFactory(contextProvider, settingsProvider, sessionStoreProvider, preferenceStoreProvider, clockProvider, remoteProvider);
  }

  public static PushNotifier newInstance(Context context,
      Lazy<AccountPref> accountPref, Lazy<DebugErrorHandler> debugErrorHandler,
      Lazy<ToastErrorHandler> toastErrorHandler, Serializer serializer,
      Lazy<UnreadBadgeRepository> unreadBadgeRepository) {
    return new PushNotifier(context, accountPref, debugErrorHandler, toastErrorHandler, serializer, unreadBadgeRepository);
  }
}
