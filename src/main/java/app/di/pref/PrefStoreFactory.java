/*
 * Supplies the PrefStore from PrefModule.provideNormalPrefContext, which is built around a
 * Serializer and passed first when a ContextBundle is assembled. get() fetches the Serializer from
 * its provider on every call and goes through the static method.
 */
package app.di.pref;

import app.cache.memory.PrefStore;
import app.pref.di.PrefModule;
import app.serialization.Serializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideNormalPrefContext() again; this factory keeps no instance.
 */
public final class PrefStoreFactory implements Provider<PrefStore> {
  public final PrefModule module;

  public final Provider<Serializer> serializerProvider;

  public PrefStoreFactory(PrefModule module, Provider<Serializer> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  public static PrefStoreFactory create(PrefModule module, Provider<Serializer> serializerProvider) {
    return new PrefStoreFactory(module, serializerProvider);
  }

  public static PrefStore provideNormalPrefContext(PrefModule module, Serializer serializer) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNormalPrefContext(serializer));
  }

  @Override
  public PrefStore get() {
    return provideNormalPrefContext(module, serializerProvider.get());
  }
}
