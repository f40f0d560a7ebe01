/*
 * Builds SignOutManager objects for dependency injection. get() resolves only the Context eagerly.
 * The DebugErrorHandler, ToastErrorHandler, AccountPref and PushTokenController providers are each
 * wrapped in a memoizing Lazy, so none of those providers is called during get(). Each one runs at
 * most once per wrapper, on first use. newInstance carries out the constructor call and can be
 * used directly with ready-made Lazy arguments.
 */
package app.chat.connection;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SignOutManagerFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  /**
   * Supplies the ToastErrorHandler.
   */
  public final Provider<ToastErrorHandler> preferenceStoreProvider;

  public final Provider<AccountPref> settingsProvider;

  /**
   * Supplies the PushTokenController, a type that PushTokenControllerFactory in this package also
   * builds.
   */
  public final Provider<PushTokenController> pushTokenControllerProvider;

  public SignOutManagerFactory(Provider<Context> contextProvider,
      Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider, Provider<AccountPref> settingsProvider,
      Provider<PushTokenController> pushTokenControllerProvider) {
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.settingsProvider = settingsProvider;
    this.pushTokenControllerProvider = pushTokenControllerProvider;
  }

  @Override
  public SignOutManager get() {
    // The argument order matches the constructor: context, debug handler, toast handler, account
    // prefs, push token controller.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(sessionStoreProvider), DoubleCheck.lazy(preferenceStoreProvider), DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(pushTokenControllerProvider));
  }

  public static SignOutManagerFactory create(Provider<Context> contextProvider,
      Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<ToastErrorHandler> preferenceStoreProvider, Provider<AccountPref> settingsProvider,
      Provider<PushTokenController> pushTokenControllerProvider) {
    return new SignOutManagerFactory(contextProvider, sessionStoreProvider, preferenceStoreProvider, settingsProvider, pushTokenControllerProvider);
  }

  public static SignOutManager newInstance(Context context,
      Lazy<DebugErrorHandler> debugErrorHandler, Lazy<ToastErrorHandler> toastErrorHandler,
      Lazy<AccountPref> accountPref, Lazy<PushTokenController> pushTokenController) {
    return new SignOutManager(context, debugErrorHandler, toastErrorHandler, accountPref, pushTokenController);
  }
}
