/*
 * Supplies an OwnerTermsApi from NetworkModule.provideTermsAgreementService, fed a Retrofit that
 * get() fetches from its provider on every call. The static method does the module call and the
 * non-null check, and can also be used on its own.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.owner.OwnerTermsApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.provideTermsAgreementService() again; this factory keeps no instance.
 */
public final class UserApiFactory implements Provider<OwnerTermsApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }

  public static OwnerTermsApi provideTermsAgreementService(NetworkModule module, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTermsAgreementService(retrofit));
  }

  @Override
  public OwnerTermsApi get() {
    return provideTermsAgreementService(module, retrofitProvider.get());
  }
}
