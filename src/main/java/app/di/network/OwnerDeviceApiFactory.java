/*
 * Provider of OwnerDeviceApi. Each get() fetches a Retrofit from its provider and passes it to
 * NetworkModule.providePairingUserService, which builds the API.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.owner.OwnerDeviceApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.providePairingUserService() again; this factory keeps no instance.
 */
public final class OwnerDeviceApiFactory implements Provider<OwnerDeviceApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public OwnerDeviceApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OwnerDeviceApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new OwnerDeviceApiFactory(module, retrofitProvider);
  }

  public static OwnerDeviceApi providePairingUserService(NetworkModule module, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePairingUserService(retrofit));
  }

  @Override
  public OwnerDeviceApi get() {
    // Whether calls share one Retrofit is decided by retrofitProvider.
    return providePairingUserService(module, retrofitProvider.get());
  }
}
