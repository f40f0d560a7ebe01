/*
 * Builds MessageSyncer objects for dependency injection from three providers. get() resolves the
 * DebugErrorHandler and ToastErrorHandler on the spot and defers the AccountPref behind a
 * memoizing Lazy. It then delegates to newInstance, which only calls the constructor, in the same
 * argument order.
 */
package app.chat.connection;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MessageSyncerFactory implements Provider {
  public final Provider<AccountPref> settingsProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  /**
   * Supplies the ToastErrorHandler, the syncer's third constructor argument.
   */
  public final Provider<ToastErrorHandler> preferenceStoreProvider;

  public MessageSyncerFactory(Provider<AccountPref> settingsProvider,
      Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider) {
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public MessageSyncer get() {
    // If either error-handler provider throws, no syncer is created. The AccountPref provider is
    // not touched here.
    return newInstance(DoubleCheck.lazy(settingsProvider), sessionStoreProvider.get(), preferenceStoreProvider.get());
  }

  public static MessageSyncerFactory create(Provider<AccountPref> settingsProvider,
      Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider) {
    return new MessageSyncerFactory(settingsProvider, sessionStoreProvider, preferenceStoreProvider);
  }

  public static MessageSyncer newInstance(Lazy<AccountPref> settings,
      DebugErrorHandler sessionStore, ToastErrorHandler preferenceStore) {
    return new MessageSyncer(settings, sessionStore, preferenceStore);
  }
}
