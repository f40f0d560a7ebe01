/*
 * Supplies the PrefStore that PrefModule.provideCryptoMemoryPrefContext builds around a
 * Serializer; it is the last of the four stores a ContextBundle takes. The Serializer is fetched
 * from its provider on each get(). Of the four store factories in this package, only the memory
 * one takes no Serializer.
 */
package app.di.pref;

import app.cache.memory.PrefStore;
import app.pref.di.PrefModule;
import app.serialization.Serializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideCryptoMemoryPrefContext() again; this factory keeps no instance.
 */
public final class CryptoMemoryPrefStoreFactory implements Provider<PrefStore> {
  public final PrefModule module;

  public final Provider<Serializer> serializerProvider;

  public CryptoMemoryPrefStoreFactory(PrefModule module, Provider<Serializer> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  public static CryptoMemoryPrefStoreFactory create(PrefModule module, Provider<Serializer> serializerProvider) {
    return new CryptoMemoryPrefStoreFactory(module, serializerProvider);
  }

  public static PrefStore provideCryptoMemoryPrefContext(PrefModule module, Serializer serializer) {
    // A null store throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCryptoMemoryPrefContext(serializer));
  }

  @Override
  public PrefStore get() {
    return provideCryptoMemoryPrefContext(module, serializerProvider.get());
  }
}
