/*
 * Dagger-style provider that builds the owner Retrofit from NetworkModule. create and the
 * constructor only store the module and the four providers. The work happens in get(), which pulls
 * an HTTP client builder, Moshi and a serializer, wraps the account preference provider, and calls
 * the static provideRetrofitOwner.
 */
package app.di.network;

import app.network.NetworkModule;
import app.pref.AccountPref;
import app.serialization.Serializer;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.provideRetrofitOwner() again; this factory keeps no instance.
 */
public final class ApiClientFactory implements Provider<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient.Builder> httpClientProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Serializer> serializerProvider;

  public final Provider<AccountPref> accountPrefProvider;

  public ApiClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> httpClientProvider, Provider<Moshi> moshiProvider, Provider<Serializer> serializerProvider, Provider<AccountPref> accountPrefProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.serializerProvider = serializerProvider;
    this.accountPrefProvider = accountPrefProvider;
  }

  public static ApiClientFactory create(NetworkModule module, Provider<OkHttpClient.Builder> httpClientProvider, Provider<Moshi> moshiProvider, Provider<Serializer> serializerProvider, Provider<AccountPref> accountPrefProvider) {
    return new ApiClientFactory(module, httpClientProvider, moshiProvider, serializerProvider, accountPrefProvider);
  }

  public static Retrofit provideRetrofitOwner(NetworkModule module, OkHttpClient.Builder httpClient, Moshi moshi, Serializer serializer, Lazy<AccountPref> accountPref) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitOwner(httpClient, moshi, serializer, accountPref));
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy defers AccountPref until the module calls get() on it, then returns that
    // same instance. Each Retrofit that get() builds receives its own Lazy.
    return provideRetrofitOwner(module, httpClientProvider.get(), moshiProvider.get(), serializerProvider.get(), DoubleCheck.lazy(accountPrefProvider));
  }
}
