/*
 * Supplies an AccountPref that PrefModule builds from a ContextBundle, the four-store bundle that
 * PrefModule.providePrefContextBundle assembles. get() asks the bundle provider again on every
 * call. Unless that provider is scoped, each AccountPref gets a newly built bundle.
 */
package app.di.pref;

import app.pref.AccountPref;
import app.pref.di.PrefModule;
import app.prefs.bundle.ContextBundle;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() asks PrefModule.provideAccountPref() again; this factory keeps no instance.
 */
public final class AccountPrefFactory implements Provider<AccountPref> {
  public final PrefModule module;

  public final Provider<ContextBundle> prefContextBundleProvider;

  public AccountPrefFactory(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    this.module = module;
    this.prefContextBundleProvider = prefContextBundleProvider;
  }

  public static AccountPrefFactory create(PrefModule module, Provider<ContextBundle> prefContextBundleProvider) {
    return new AccountPrefFactory(module, prefContextBundleProvider);
  }

  public static AccountPref provideAccountPref(PrefModule module, ContextBundle prefContextBundle) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAccountPref(prefContextBundle));
  }

  @Override
  public AccountPref get() {
    return provideAccountPref(module, prefContextBundleProvider.get());
  }
}
