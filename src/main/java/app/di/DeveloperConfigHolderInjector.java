/*
 * Stores a Lazy wrapper in the nested DeveloperConfigHolder, so DeveloperPref is resolved only
 * when the holder first calls get().
 */
package app.di;

import app.config.AppConfig.DeveloperConfigHolder;
import app.pref.DeveloperPref;

import dagger.Lazy;

/**
 * Static setter for the developer preference that AppConfig's holder reads.
 */
public final class DeveloperConfigHolderInjector {
  private DeveloperConfigHolderInjector() {
  }

  public static void injectDeveloperPref(DeveloperConfigHolder instance, Lazy<DeveloperPref> developerPref) {
    instance.developerPref = developerPref;
  }
}
