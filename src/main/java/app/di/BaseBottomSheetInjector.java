/*
 * Writes the three shared fields of BaseDialogFragment directly, and the parameter type accepts
 * any subclass of it. Values are stored unchecked, null included, and each setter can be called
 * again to replace a value.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.ui.base.BaseDialogFragment;

/**
 * Static setters for the fields BaseDialogFragment declares; the bottom sheet injectors call them
 * before the fields of their own sheet.
 */
public final class BaseBottomSheetInjector {
  private BaseBottomSheetInjector() {
  }

  public static void injectViewModelProviderFactory(BaseDialogFragment instance, ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectIntentExtractor(BaseDialogFragment instance, BundleExtras intentExtractor) {
    instance.intentExtractor = intentExtractor;
  }

  public static void injectAppContext(BaseDialogFragment instance, Context appContext) {
    instance.appContext = appContext;
  }
}
