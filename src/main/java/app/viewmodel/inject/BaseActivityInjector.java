/*
 * Fills the two injected fields of a BaseViewModel for Dagger. injectMembers takes a fresh value
 * from each provider and writes it through the static helpers, the intentExtractor field first and
 * appContext second. create and the constructor only keep the providers, and nothing is fetched
 * until injectMembers runs.
 */
package app.viewmodel.inject;

import android.content.Context;

import app.bundle.BundleExtras;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel;

public final class BaseActivityInjector implements MembersInjector<BaseViewModel> {
  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  public BaseActivityInjector(
      Provider<BundleExtras> intentExtractorProvider,
      Provider<Context> appContextProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<BundleExtras> intentExtractorProvider,
      Provider<Context> appContextProvider) {
    return new BaseActivityInjector(intentExtractorProvider, appContextProvider);
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectAppContext(BaseViewModel instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectIntentExtractor(BaseViewModel instance, BundleExtras intentExtractor) {
    instance.intentExtractor = intentExtractor;
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectIntentExtractor(instance, intentExtractorProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }
}
