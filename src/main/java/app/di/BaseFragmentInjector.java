/*
 * The same three setters, aimed at BaseFragment. Each assignment is direct and unchecked, so the
 * fields cannot be private, and a later call replaces the earlier value.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.ui.base.BaseFragment;

/**
 * Static setters for the fields BaseFragment declares; the screen injectors call them before the
 * fields of their own fragment.
 */
public final class BaseFragmentInjector {
  private BaseFragmentInjector() {
  }

  public static void injectViewModelProviderFactory(BaseFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectIntentExtractor(BaseFragment instance, BundleExtras intentExtractor) {
    instance.intentExtractor = intentExtractor;
  }

  public static void injectAppContext(BaseFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
