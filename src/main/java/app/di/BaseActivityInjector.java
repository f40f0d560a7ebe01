/*
 * Plain static setters that write straight into BaseActivity's fields, so those fields must be
 * visible to this package and must not be final. They check nothing and return nothing, so
 * whatever is passed, null included, is stored as it is.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.chat.ui.DebugErrorHandler;
import app.pref.AccountPref;
import app.ui.base.BaseActivity;

import dagger.Lazy;

/**
 * Static setters for the fields BaseActivity declares; the screen injectors call them before the
 * fields of their own activity.
 */
public final class BaseActivityInjector {
  private BaseActivityInjector() {
  }

  public static void injectViewModelProviderFactory(BaseActivity instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectIntentExtractor(BaseActivity instance, BundleExtras intentExtractor) {
    instance.intentExtractor = intentExtractor;
  }

  public static void injectAppContext(BaseActivity instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectLogErrorFunctions0(BaseActivity instance, DebugErrorHandler logErrorFunctions0) {
    instance.logErrorFunctions0 = logErrorFunctions0;
  }

  /**
   * The Lazy wrapper is stored, not an AccountPref, so the preference is resolved when the
   * activity first calls get().
   */
  public static void injectAccountPref0(BaseActivity instance, Lazy<AccountPref> accountPref0) {
    instance.accountPref0 = accountPref0;
  }
}
