/*
 * Supplies ChatConnectionManager objects for dependency injection. The factory keeps four
 * providers, and get() turns them into constructor arguments and passes them to newInstance.
 * Callers that already hold resolved values can also call newInstance directly. Nothing is cached
 * here, so each get() yields a new manager.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.network.owner.OwnerDeviceApi;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ChatConnectionManagerFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AccountPref> settingsProvider;

  public final Provider<OwnerDeviceApi> ownerDeviceApiProvider;

  /**
   * Supplies the DebugErrorHandler handed to the manager as its last constructor argument.
   */
  public final Provider<DebugErrorHandler> sessionStoreProvider;

  public ChatConnectionManagerFactory(Provider<Context> contextProvider, Provider<AccountPref> settingsProvider,
      Provider<OwnerDeviceApi> ownerDeviceApiProvider, Provider<DebugErrorHandler> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.ownerDeviceApiProvider = ownerDeviceApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public ChatConnectionManager get() {
    // Context and DebugErrorHandler are resolved eagerly here. AccountPref and OwnerDeviceApi are
    // wrapped so that their providers run only on the manager's first Lazy.get(), and at most once
    // each.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(ownerDeviceApiProvider), sessionStoreProvider.get());
  }

  public static ChatConnectionManagerFactory create(Provider<Context> contextProvider,
      Provider<AccountPref> settingsProvider, Provider<OwnerDeviceApi> ownerDeviceApiProvider,
      Provider<DebugErrorHandler> sessionStoreProvider) {
    return new ChatConnectionManagerFactory(contextProvider, settingsProvider, ownerDeviceApiProvider, sessionStoreProvider);
  }

  public static ChatConnectionManager newInstance(Context context,
      Lazy<AccountPref> settings, Lazy<OwnerDeviceApi> ownerDeviceApi,
      DebugErrorHandler sessionStore) {
    return new ChatConnectionManager(context, settings, ownerDeviceApi, sessionStore);
  }
}
