/*
 * Supplies a DeveloperPref that PrefModule builds from a ContextBundle; PrefsFactory takes it as
 * the third of its three preferences. Each get() first requests a bundle from its provider, then
 * calls the static method, which does the module call and the non-null check.
 */
package app.di.pref;

import app.pref.DeveloperPref;
import app.pref.di.PrefModule;
import app.prefs.bundle.ContextBundle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideDeveloperPref() again; this factory keeps no instance.
 */
public final class DeveloperPrefFactory implements Provider<DeveloperPref> {
  public final PrefModule module;

  public final Provider<ContextBundle> prefContextBundleProvider;

  public DeveloperPrefFactory(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    this.module = module;
    this.prefContextBundleProvider = prefContextBundleProvider;
  }

  public static DeveloperPrefFactory create(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    return new DeveloperPrefFactory(module, prefContextBundleProvider);
  }

  public static DeveloperPref provideDeveloperPref(PrefModule module, ContextBundle prefContextBundle) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDeveloperPref(prefContextBundle));
  }

  @Override
  public DeveloperPref get() {
    return provideDeveloperPref(module, prefContextBundleProvider.get());
  }
}
