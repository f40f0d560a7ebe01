/*
 * Supplies the ContextBundle that PrefModule assembles from four PrefStore instances, named
 * normal, memory, crypto and crypto-memory; the account, device and developer preference factories
 * in this package take it as input. get() draws one store from each provider and passes them in
 * that fixed order. All four have the same PrefStore type, so a swapped pair of providers or
 * arguments would still compile; the order here must match the module's parameters.
 */
package app.di.pref;

import app.cache.memory.PrefStore;
import app.pref.di.PrefModule;
import app.prefs.bundle.ContextBundle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.providePrefContextBundle() again; this factory keeps no instance.
 */
public final class ContextBundleFactory implements Provider<ContextBundle> {
  public final PrefModule module;

  public final Provider<PrefStore> normalContextProvider;

  public final Provider<PrefStore> memoryContextProvider;

  public final Provider<PrefStore> cryptoContextProvider;

  public final Provider<PrefStore> cryptoMemoryContextProvider;

  public ContextBundleFactory(PrefModule module, Provider<PrefStore> normalContextProvider, Provider<PrefStore> memoryContextProvider, Provider<PrefStore> cryptoContextProvider, Provider<PrefStore> cryptoMemoryContextProvider) {
    this.module = module;
    this.normalContextProvider = normalContextProvider;
    this.memoryContextProvider = memoryContextProvider;
    this.cryptoContextProvider = cryptoContextProvider;
    this.cryptoMemoryContextProvider = cryptoMemoryContextProvider;
  }

  public static ContextBundleFactory create(PrefModule module, Provider<PrefStore> normalContextProvider, Provider<PrefStore> memoryContextProvider, Provider<PrefStore> cryptoContextProvider, Provider<PrefStore> cryptoMemoryContextProvider) {
    return new ContextBundleFactory(module, normalContextProvider, memoryContextProvider, cryptoContextProvider, cryptoMemoryContextProvider);
  }

  public static ContextBundle providePrefContextBundle(PrefModule module, PrefStore normalContext, PrefStore memoryContext, PrefStore cryptoContext, PrefStore cryptoMemoryContext) {
    // A null from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePrefContextBundle(normalContext, memoryContext, cryptoContext, cryptoMemoryContext));
  }

  @Override
  public ContextBundle get() {
    // Each provider is called once per get(), so an unscoped provider builds a new store every
    // time.
    return providePrefContextBundle(module, normalContextProvider.get(), memoryContextProvider.get(), cryptoContextProvider.get(), cryptoMemoryContextProvider.get());
  }
}
