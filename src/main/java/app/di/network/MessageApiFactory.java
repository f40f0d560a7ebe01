/*
 * Provider of OwnerChatImageApi. Each get() takes a Retrofit from its provider and passes it to
 * NetworkModule.providePairingUploadService, then checks the result for null.
 */
package app.di.network;

import app.network.NetworkModule;
import app.network.owner.OwnerChatImageApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Each get() asks NetworkModule.providePairingUploadService() again; this factory keeps no instance.
 */
public final class MessageApiFactory implements Provider<OwnerChatImageApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public MessageApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MessageApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageApiFactory(module, retrofitProvider);
  }

  public static OwnerChatImageApi providePairingUploadService(NetworkModule module, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePairingUploadService(retrofit));
  }

  @Override
  public OwnerChatImageApi get() {
    // Whether two calls share one Retrofit depends on retrofitProvider, not on this class.
    return providePairingUploadService(module, retrofitProvider.get());
  }
}
