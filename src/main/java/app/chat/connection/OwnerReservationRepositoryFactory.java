/*
 * Builds OwnerReservationRepository objects for dependency injection. get() takes the Context
 * immediately and wraps the Prefs and OwnerReservationApi providers in Lazy handles. Those handles
 * call through at most once, on the repository's first request. newInstance performs the
 * constructor call itself.
 */
package app.chat.connection;

import android.content.Context;

import app.network.owner.OwnerReservationApi;
import app.pref.di.Prefs;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class OwnerReservationRepositoryFactory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the Prefs that the repository reads through a Lazy handle.
   */
  public final Provider<Prefs> pairingProvider;

  /**
   * Supplies the OwnerReservationApi, which is also handed over lazily, so any failure in building
   * it surfaces on first use rather than here.
   */
  public final Provider<OwnerReservationApi> cacheProvider;

  public OwnerReservationRepositoryFactory(Provider<Context> contextProvider, Provider<Prefs> pairingProvider,
      Provider<OwnerReservationApi> cacheProvider) {
    this.contextProvider = contextProvider;
    this.pairingProvider = pairingProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OwnerReservationRepository get() {
    return newInstance(contextProvider.get(), DoubleCheck.lazy(pairingProvider), DoubleCheck.lazy(cacheProvider));
  }

  public static OwnerReservationRepositoryFactory create(Provider<Context> contextProvider,
      Provider<Prefs> pairingProvider, Provider<OwnerReservationApi> cacheProvider) {
    return new OwnerReservationRepositoryFactory(contextProvider, pairingProvider, cacheProvider);
  }

  public static OwnerReservationRepository newInstance(Context context,
      Lazy<Prefs> prefs, Lazy<OwnerReservationApi> ownerReservationApi) {
    return new OwnerReservationRepository(context, prefs, ownerReservationApi);
  }
}
