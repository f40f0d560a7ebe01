/*
 * Supplies an OwnerQueryApi by passing a Retrofit from its provider to
 * NetworkModule.providePairingReservationService. The static method is the one place where the
 * module is called and its result checked. Whether every call gets the same Retrofit depends on
 * the scope of that provider.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.owner.OwnerQueryApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.providePairingReservationService() again; this factory keeps no instance.
 */
public final class ReservationApiFactory implements Provider<OwnerQueryApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ReservationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ReservationApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ReservationApiFactory(module, retrofitProvider);
  }

  public static OwnerQueryApi providePairingReservationService(NetworkModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePairingReservationService(retrofit));
  }

  @Override
  public OwnerQueryApi get() {
    return providePairingReservationService(module, retrofitProvider.get());
  }
}
