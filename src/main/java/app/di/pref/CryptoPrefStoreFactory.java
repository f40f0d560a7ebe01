/*
 * Supplies the PrefStore that PrefModule.provideCryptoPrefContext makes from a Serializer; it is
 * passed third when a ContextBundle is assembled. get() fetches the Serializer from its provider
 * and goes through the static method, which also serves callers that already hold a Serializer.
 */
package app.di.pref;

import app.cache.memory.PrefStore;
import app.pref.di.PrefModule;
import app.serialization.Serializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideCryptoPrefContext() again; this factory keeps no instance.
 */
public final class CryptoPrefStoreFactory implements Provider<PrefStore> {
  public final PrefModule module;

  public final Provider<Serializer> serializerProvider;

  public CryptoPrefStoreFactory(PrefModule module, Provider<Serializer> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  public static CryptoPrefStoreFactory create(PrefModule module, Provider<Serializer> serializerProvider) {
    return new CryptoPrefStoreFactory(module, serializerProvider);
  }

  public static PrefStore provideCryptoPrefContext(PrefModule module, Serializer serializer) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideCryptoPrefContext(serializer));
  }

  @Override
  public PrefStore get() {
    return provideCryptoPrefContext(module, serializerProvider.get());
  }
}
