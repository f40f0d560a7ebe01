/*
 * Writes six dependencies into a DatePickerViewModelImpl after it is built. injectMembers reads
 * the intent extractor and app context for BaseActivityInjector and wraps prefsProvider in a Lazy.
 * It then reads the two UI error handlers and the ErrorHandler and assigns each through the
 * setters here. Unlike DatePickerViewModel_MembersInjector, it sets no reservation repository.
 */
package app.di.factory;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.bundle.BundleExtras;
import app.pref.di.Prefs;
import app.viewmodel.inject.BaseActivityInjector;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Sets fields on an already constructed DatePickerViewModelImpl. Base view-model fields go through
 * BaseActivityInjector and the rest through the static setters below.
 */
public final class PairingBottomSheetTimePicker_MembersInjector implements MembersInjector<DatePickerViewModelImpl> {
  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  /**
   * Never read directly; injectMembers only wraps it, so Prefs is resolved on the view model's
   * first get().
   */
  public final Provider<Prefs> prefsProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * Fetched once per injectMembers call, so whether view models share an ErrorHandler depends on
   * how this provider is scoped.
   */
  public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

  public PairingBottomSheetTimePicker_MembersInjector(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.prefsProvider = prefsProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
  }

  public static MembersInjector<DatePickerViewModelImpl> create(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider) {
    return new PairingBottomSheetTimePicker_MembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider);
  }

  public static void injectApi2ErrorFunctions(DatePickerViewModelImpl instance,
      ErrorHandler api2ErrorFunctions) {
    // Each setter writes one field directly without a null check, so a null argument leaves the
    // field null.
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  public static void injectDialogErrorFunctions(DatePickerViewModelImpl instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(DatePickerViewModelImpl instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectPrefs(DatePickerViewModelImpl instance,
      Lazy<Prefs> prefs) {
    // Keeps the Lazy wrapper itself, not a Prefs, so the field type must stay Lazy<Prefs>.
    instance.prefs = prefs;
  }

  @Override
  public void injectMembers(DatePickerViewModelImpl instance) {
    // Runs after the view model's constructor, so none of these fields can be used there; they are
    // set only once this method returns.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
    injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    // The ErrorHandler is assigned last; nothing here depends on that order, since each setter
    // writes a separate field.
    injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
  }
}
