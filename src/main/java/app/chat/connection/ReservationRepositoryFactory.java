/*
 * Creates ReservationRepository objects for dependency injection. Each get() reads the Context
 * immediately and defers the Prefs and OwnerQueryApi providers behind Lazy handles. Those two are
 * obtained at most once each, and only when the new repository first uses them.
 */
package app.chat.connection;

import android.content.Context;

import app.network.owner.OwnerQueryApi;
import app.pref.di.Prefs;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ReservationRepositoryFactory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the Prefs, which are handed over lazily.
   */
  public final Provider<Prefs> pairingProvider;

  /**
   * Supplies the OwnerQueryApi used by the repository.
   */
  public final Provider<OwnerQueryApi> cacheProvider;

  public ReservationRepositoryFactory(Provider<Context> contextProvider, Provider<Prefs> pairingProvider,
      Provider<OwnerQueryApi> cacheProvider) {
    this.contextProvider = contextProvider;
    this.pairingProvider = pairingProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ReservationRepository get() {
    // Nothing is cached, so two calls give two repositories.
    return newInstance(contextProvider.get(), DoubleCheck.lazy(pairingProvider), DoubleCheck.lazy(cacheProvider));
  }

  public static ReservationRepositoryFactory create(Provider<Context> contextProvider,
      Provider<Prefs> pairingProvider, Provider<OwnerQueryApi> cacheProvider) {
    return new ReservationRepositoryFactory(contextProvider, pairingProvider, cacheProvider);
  }

  public static ReservationRepository newInstance(Context context, Lazy<Prefs> prefs,
      Lazy<OwnerQueryApi> ownerQueryApi) {
    return new ReservationRepository(context, prefs, ownerQueryApi);
  }
}
