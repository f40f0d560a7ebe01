/*
 * Supplies the PrefStore from PrefModule.provideMemoryPrefContext, which is passed second when a
 * ContextBundle is assembled. It needs only the module, so it has no provider fields and is the
 * one store factory here without a Serializer.
 */
package app.di.pref;

import app.cache.memory.PrefStore;
import app.pref.di.PrefModule;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideMemoryPrefContext() again; this factory keeps no instance.
 */
public final class MemoryPrefStoreFactory implements Provider<PrefStore> {
  public final PrefModule module;

  public MemoryPrefStoreFactory(PrefModule module) {
    this.module = module;
  }

  public static MemoryPrefStoreFactory create(PrefModule module) {
    return new MemoryPrefStoreFactory(module);
  }

  public static PrefStore provideMemoryPrefContext(PrefModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMemoryPrefContext());
  }

  @Override
  public PrefStore get() {
    return provideMemoryPrefContext(module);
  }
}
