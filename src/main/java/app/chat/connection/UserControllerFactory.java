/*
 * Builds UserController objects for dependency injection. All four dependencies (AccountPref,
 * ChatConnectionManager, OwnerDeviceApi and OwnerTermsApi) are handed over as memoizing Lazy
 * handles. get() therefore calls none of their providers, and each is resolved only when the
 * controller first uses it. create() stores the providers and newInstance performs the constructor
 * call.
 */
package app.chat.connection;

import app.network.owner.OwnerDeviceApi;
import app.network.owner.OwnerTermsApi;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.common.controller.UserController;

public final class UserControllerFactory implements Provider {
  public final Provider<AccountPref> settingsProvider;

  /**
   * Supplies the ChatConnectionManager, which UserController receives lazily, so get() does not
   * build a connection manager through this provider.
   */
  public final Provider<ChatConnectionManager> chatConnectionManagerProvider;

  public final Provider<OwnerDeviceApi> ownerDeviceApiProvider;

  public final Provider<OwnerTermsApi> ownerTermsApiProvider;

  public UserControllerFactory(Provider<AccountPref> settingsProvider,
      Provider<ChatConnectionManager> chatConnectionManagerProvider, Provider<OwnerDeviceApi> ownerDeviceApiProvider,
      Provider<OwnerTermsApi> ownerTermsApiProvider) {
    this.settingsProvider = settingsProvider;
    this.chatConnectionManagerProvider = chatConnectionManagerProvider;
    this.ownerDeviceApiProvider = ownerDeviceApiProvider;
    this.ownerTermsApiProvider = ownerTermsApiProvider;
  }

  @Override
  public UserController get() {
    // Nothing is cached, so every call returns a new controller. The argument order matches the
    // constructor.
    return newInstance(DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(chatConnectionManagerProvider), DoubleCheck.lazy(ownerDeviceApiProvider), DoubleCheck.lazy(ownerTermsApiProvider));
  }

  public static UserControllerFactory create(Provider<AccountPref> settingsProvider,
      Provider<ChatConnectionManager> chatConnectionManagerProvider, Provider<OwnerDeviceApi> ownerDeviceApiProvider,
      Provider<OwnerTermsApi> ownerTermsApiProvider) {
    return new UserControllerFactory(settingsProvider, chatConnectionManagerProvider, ownerDeviceApiProvider, ownerTermsApiProvider);
  }

  public static UserController newInstance(Lazy<AccountPref> settings,
      Lazy<ChatConnectionManager> chatConnectionManager, Lazy<OwnerDeviceApi> ownerDeviceApi, Lazy<OwnerTermsApi> ownerTermsApi) {
    return new UserController(settings, chatConnectionManager, ownerDeviceApi, ownerTermsApi);
  }
}
