/*
 * Provider of an OkHttpClient.Builder that depends on nothing but the module. get() calls
 * provideProtoHttpClient on the module and rejects a null result.
 */
package app.di.network;

import app.network.NetworkModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Each get() asks NetworkModule.provideProtoHttpClient() again; this factory keeps no instance.
 */
public final class NetworkInterceptorFactory implements Provider<OkHttpClient.Builder> {
  public final NetworkModule module;

  public NetworkInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkInterceptorFactory create(NetworkModule module) {
    return new NetworkInterceptorFactory(module);
  }

  public static OkHttpClient.Builder provideProtoHttpClient(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideProtoHttpClient());
  }

  @Override
  public OkHttpClient.Builder get() {
    // Whether each call returns a new builder or a shared one is up to the module.
    return provideProtoHttpClient(module);
  }
}
