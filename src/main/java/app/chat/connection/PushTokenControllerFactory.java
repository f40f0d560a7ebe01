/*
 * Builds PushTokenController objects for dependency injection. get() resolves the Context,
 * DebugErrorHandler and ErrorHandler at once. AccountPref and OwnerDeviceApi are passed as Lazy
 * handles whose providers run at most once, when the controller first needs them. The static
 * create and newInstance methods keep wiring the providers separate from building the object, and
 * no instance is reused across calls.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.error.handling.ErrorHandler;
import app.network.owner.OwnerDeviceApi;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PushTokenControllerFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AccountPref> settingsProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  /**
   * Supplies the ErrorHandler, the controller's fourth constructor argument.
   */
  public final Provider<ErrorHandler> routerProvider;

  /**
   * Supplies the OwnerDeviceApi, which is given to the controller through a Lazy handle.
   */
  public final Provider<OwnerDeviceApi> cacheProvider;

  public PushTokenControllerFactory(Provider<Context> contextProvider, Provider<AccountPref> settingsProvider,
      Provider<DebugErrorHandler> sessionStoreProvider, Provider<ErrorHandler> routerProvider,
      Provider<OwnerDeviceApi> cacheProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.routerProvider = routerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PushTokenController get() {
    // Three providers are called here in argument order, so a failure in one stops the later ones
    // from running.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(settingsProvider), sessionStoreProvider.get(), routerProvider.get(), DoubleCheck.lazy(cacheProvider));
  }

  public static PushTokenControllerFactory create(Provider<Context> contextProvider,
      Provider<AccountPref> settingsProvider, Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ErrorHandler> routerProvider, Provider<OwnerDeviceApi> cacheProvider) {
    return new PushTokenControllerFactory(contextProvider, settingsProvider, sessionStoreProvider, routerProvider, cacheProvider);
  }

  public static PushTokenController newInstance(Context context,
      Lazy<AccountPref> accountPref, DebugErrorHandler debugErrorHandler,
      ErrorHandler errorHandler, Lazy<OwnerDeviceApi> ownerDeviceApi) {
    return new PushTokenController(context, accountPref, debugErrorHandler, errorHandler, ownerDeviceApi);
  }
}
