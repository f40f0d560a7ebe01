/*
 * Creates UnreadBadgeRepository objects whose two dependencies, the OwnerQueryApi and AccountPref,
 * both arrive as Lazy handles. get() itself calls neither provider, and each provider is called at
 * most once, when the repository first uses it.
 */
package app.chat.connection;

import app.network.owner.OwnerQueryApi;
import app.pref.AccountPref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class UnreadBadgeRepositoryFactory implements Provider {
  public final Provider<OwnerQueryApi> ownerQueryApiProvider;

  public final Provider<AccountPref> settingsProvider;

  public UnreadBadgeRepositoryFactory(Provider<OwnerQueryApi> ownerQueryApiProvider, Provider<AccountPref> settingsProvider) {
    this.ownerQueryApiProvider = ownerQueryApiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UnreadBadgeRepository get() {
    // Each call yields a new repository. The wrapping order matches the constructor: API first,
    // prefs second.
    return newInstance(DoubleCheck.lazy(ownerQueryApiProvider), DoubleCheck.lazy(settingsProvider));
  }

  public static UnreadBadgeRepositoryFactory create(Provider<OwnerQueryApi> ownerQueryApiProvider,
      Provider<AccountPref> settingsProvider) {
    return new UnreadBadgeRepositoryFactory(ownerQueryApiProvider, settingsProvider);
  }

  public static UnreadBadgeRepository newInstance(Lazy<OwnerQueryApi> ownerQueryApi,
      Lazy<AccountPref> settings) {
    return new UnreadBadgeRepository(ownerQueryApi, settings);
  }
}
