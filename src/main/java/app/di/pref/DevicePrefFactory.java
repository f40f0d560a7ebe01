/*
 * Supplies a DevicePref that PrefModule builds from a ContextBundle; it is the first of the three
 * preferences PrefsFactory combines. get() fetches a bundle, then hands off to the static method,
 * so the module call and its non-null check live in one place.
 */
package app.di.pref;

import app.pref.DevicePref;
import app.pref.di.PrefModule;
import app.prefs.bundle.ContextBundle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideDevicePref() again; this factory keeps no instance.
 */
public final class DevicePrefFactory implements Provider<DevicePref> {
  public final PrefModule module;

  public final Provider<ContextBundle> prefContextBundleProvider;

  public DevicePrefFactory(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    this.module = module;
    this.prefContextBundleProvider = prefContextBundleProvider;
  }

  public static DevicePrefFactory create(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    return new DevicePrefFactory(module, prefContextBundleProvider);
  }

  public static DevicePref provideDevicePref(PrefModule module, ContextBundle prefContextBundle) {
    // Throws NullPointerException if the module gives null.
    return Preconditions.checkNotNullFromProvides(module.provideDevicePref(prefContextBundle));
  }

  @Override
  public DevicePref get() {
    return provideDevicePref(module, prefContextBundleProvider.get());
  }
}
