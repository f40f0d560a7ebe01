/*
 * Provider for the debug Retrofit. get() takes a builder, Moshi and a serializer from their
 * providers and hands them to NetworkModule.provideRetrofitDebug. Unlike the owner Retrofit
 * factory, it passes no account preference, so this client is built without one.
 */
package app.di.network;

import app.network.NetworkModule;
import app.serialization.Serializer;
import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.provideRetrofitDebug() again; this factory keeps no instance.
 */
public final class DebugClientFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> httpClientProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Serializer> serializerProvider;

  public DebugClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> httpClientProvider, Provider<Moshi> moshiProvider, Provider<Serializer> serializerProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.serializerProvider = serializerProvider;
  }

  public static DebugClientFactory create(NetworkModule module, Provider<OkHttpClient.Builder> httpClientProvider, Provider<Moshi> moshiProvider, Provider<Serializer> serializerProvider) {
    return new DebugClientFactory(module, httpClientProvider, moshiProvider, serializerProvider);
  }

  public static Retrofit provideRetrofitDebug(NetworkModule module, OkHttpClient.Builder httpClient, Moshi moshi, Serializer serializer) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitDebug(httpClient, moshi, serializer));
  }

  @Override
  public Retrofit get() {
    // The three providers are asked in argument order on every call. Whether the builder or Moshi
    // is shared between calls depends on those providers.
    return provideRetrofitDebug(module, httpClientProvider.get(), moshiProvider.get(), serializerProvider.get());
  }
}
