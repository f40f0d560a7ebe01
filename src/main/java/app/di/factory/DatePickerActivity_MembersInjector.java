/*
 * Fills the injectable fields of a DatePickerActivity that already exists, using eight providers
 * passed in through create or the constructor. injectMembers first sets the base-activity fields
 * through BaseActivityInjector: the view-model factory, intent extractor, app context, a
 * DebugErrorHandler and a lazy AccountPref. It then sets the activity's own error handlers and its
 * DatePickerViewModel through the static setters here. Each provider is read once per
 * injectMembers call, except accountPrefProvider, which is wrapped so its value is produced on
 * first use.
 */
package app.di.factory;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;

import app.bundle.BundleExtras;
import app.di.BaseActivityInjector;
import app.pref.AccountPref;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.date.DatePickerActivity;
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel;

public final class DatePickerActivity_MembersInjector implements MembersInjector<DatePickerActivity> {
  public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  /**
   * Feeds the base-class handler via injectLogErrorFunctions0; it is the fourth constructor
   * argument, named logErrorFunctionsProvider2 there.
   */
  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<AccountPref> accountPrefProvider;

  /**
   * Feeds the activity's own logErrorFunctions field; it is the sixth constructor argument, named
   * logErrorFunctionsProvider3 there. Swapping these two changes which field gets which handler.
   */
  public final Provider<DebugErrorHandler> logErrorFunctionsProvider2;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  public final Provider<DatePickerViewModel> viewModelProvider;

  public DatePickerActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider2,
      Provider<AccountPref> accountPrefProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider3,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<DatePickerViewModel> viewModelProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider2;
    this.accountPrefProvider = accountPrefProvider;
    this.logErrorFunctionsProvider2 = logErrorFunctionsProvider3;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<DatePickerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider2,
      Provider<AccountPref> accountPrefProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider3,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<DatePickerViewModel> viewModelProvider) {
    return new DatePickerActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider2, accountPrefProvider, logErrorFunctionsProvider3, dialogErrorFunctionsProvider, viewModelProvider);
  }

  public static void injectDialogErrorFunctions(DatePickerActivity instance,
      ToastErrorHandler dialogErrorFunctions) {
    // Static setters let other code assign a single field without building the injector; each
    // writes the field directly and does no null check.
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(DatePickerActivity instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectViewModel(DatePickerActivity instance,
      DatePickerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(DatePickerActivity instance) {
    BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
    BaseActivityInjector.injectLogErrorFunctions0(instance, logErrorFunctionsProvider.get());
    // Wrapped in DoubleCheck.lazy so AccountPref is not created until the activity first calls
    // get() on it, and then the same instance is returned for that Lazy.
    BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPrefProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider2.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    // The view model is taken straight from viewModelProvider, not through the
    // ViewModelProvider.Factory set on the first line.
    injectViewModel(instance, viewModelProvider.get());
  }
}
