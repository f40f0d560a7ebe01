/*
 * Supplies an OwnerReservationApi made from a Retrofit: get() pulls a Retrofit from its provider
 * and hands it, with the module, to the static method, which calls NetworkModule and checks the
 * result. Code that already holds a Retrofit can call that static method directly and needs no
 * factory object.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.owner.OwnerReservationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.providePairingOwnerReservationService() again; this factory keeps no instance.
 */
public final class OwnerReservationApiFactory implements Provider<OwnerReservationApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public OwnerReservationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OwnerReservationApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new OwnerReservationApiFactory(module, retrofitProvider);
  }

  public static OwnerReservationApi providePairingOwnerReservationService(NetworkModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException here, so it never reaches the injection
    // point.
    return Preconditions.checkNotNullFromProvides(module.providePairingOwnerReservationService(retrofit));
  }

  @Override
  public OwnerReservationApi get() {
    return providePairingOwnerReservationService(module, retrofitProvider.get());
  }
}
