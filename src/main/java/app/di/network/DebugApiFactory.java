/*
 * Provider that turns the Retrofit its provider supplies into a DebugApi through
 * NetworkModule.provideEndpointDictionaryService.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.debug.DebugApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.provideEndpointDictionaryService() again; this factory keeps no instance.
 */
public final class DebugApiFactory implements Provider<DebugApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public DebugApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static DebugApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new DebugApiFactory(module, retrofitProvider);
  }

  public static DebugApi provideEndpointDictionaryService(NetworkModule module, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(module.provideEndpointDictionaryService(retrofit));
  }

  @Override
  public DebugApi get() {
    // retrofitProvider.get() is called on every get(), so whether the Retrofit is shared depends
    // on that provider.
    return provideEndpointDictionaryService(module, retrofitProvider.get());
  }
}
