/*
 * Supplies Prefs, which PrefModule combines from a DevicePref, an AccountPref and a DeveloperPref.
 * It sits at the top of this package's preference chain: each of those three is built from a
 * ContextBundle, and the bundle from four PrefStore instances. get() fetches the three in device,
 * account, developer order, matching the module's parameters.
 */
package app.di.pref;

import app.pref.AccountPref;
import app.pref.DeveloperPref;
import app.pref.DevicePref;
import app.pref.di.PrefModule;
import app.pref.di.Prefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.providePrefs() again; this factory keeps no instance.
 */
public final class PrefsFactory implements Provider<Prefs> {
  public final PrefModule module;

  public final Provider<DevicePref> devicePrefProvider;

  public final Provider<AccountPref> accountPrefProvider;

  public final Provider<DeveloperPref> developerPrefProvider;

  public PrefsFactory(PrefModule module, Provider<DevicePref> devicePrefProvider, Provider<AccountPref> accountPrefProvider, Provider<DeveloperPref> developerPrefProvider) {
    this.module = module;
    this.devicePrefProvider = devicePrefProvider;
    this.accountPrefProvider = accountPrefProvider;
    this.developerPrefProvider = developerPrefProvider;
  }

  public static PrefsFactory create(PrefModule module, Provider<DevicePref> devicePrefProvider, Provider<AccountPref> accountPrefProvider, Provider<DeveloperPref> developerPrefProvider) {
    return new PrefsFactory(module, devicePrefProvider, accountPrefProvider, developerPrefProvider);
  }

  public static Prefs providePrefs(PrefModule module, DevicePref devicePref, AccountPref accountPref, DeveloperPref developerPref) {
    return Preconditions.checkNotNullFromProvides(module.providePrefs(devicePref, accountPref, developerPref));
  }

  @Override
  public Prefs get() {
    // There are three provider calls per get(); unless the bundle provider is scoped, each
    // preference may get its own ContextBundle.
    return providePrefs(module, devicePrefProvider.get(), accountPrefProvider.get(), developerPrefProvider.get());
  }
}
