/*
 * Sets the injectable fields of a ScheduleChangeSheet after it is constructed, using six
 * providers. The view-model factory, intent extractor and app context go to
 * BaseBottomSheetInjector. The two UI error handlers and a DatePickerViewModelImpl are assigned by
 * this class's own setters. No field is wrapped in a Lazy, so every dependency exists once
 * injectMembers returns.
 */
package app.di.factory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseBottomSheetInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a ScheduleChangeSheet with a DatePickerViewModelImpl. Base fields go through
 * BaseBottomSheetInjector; the rest are assigned by the static setters here.
 */
public final class ViewModelActivity_MembersInjector implements MembersInjector<ScheduleChangeSheet> {
  /**
   * Supplies the Factory stored on the sheet through BaseBottomSheetInjector;
   * PairingViewModelProviderFactoryProvider has the same type and can fill this role.
   */
  public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * Its result is stored as is, so if this provider creates a new DatePickerViewModelImpl per
   * call, each sheet gets its own instance.
   */
  public final Provider<DatePickerViewModelImpl> viewModelProvider;

  public ViewModelActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<DatePickerViewModelImpl> viewModelProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScheduleChangeSheet> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<DatePickerViewModelImpl> viewModelProvider) {
    // Every parameter has a distinct type, so a swapped argument here fails to compile rather than
    // injecting the wrong dependency.
    return new ViewModelActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider);
  }

  public static void injectDialogErrorFunctions(ScheduleChangeSheet instance,
      ToastErrorHandler dialogErrorFunctions) {
    // Each setter assigns directly with no null check, so a null argument leaves the field null.
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(ScheduleChangeSheet instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  /**
   * Assigns the provided instance directly; it does not pass through the ViewModelProvider.Factory injected earlier.
   */
  public static void injectViewModel(ScheduleChangeSheet instance,
      DatePickerViewModelImpl viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Every dependency is fetched eagerly with one get() per call. The view model comes last, after
   * the ViewModelProvider.Factory and the error handlers are in place.
   */
  @Override
  public void injectMembers(ScheduleChangeSheet instance) {
    // Each provider is read here even if the sheet never uses the value, so creation costs land
    // during injection.
    BaseBottomSheetInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    BaseBottomSheetInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseBottomSheetInjector.injectAppContext(instance, appContextProvider.get());
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    // Reading viewModelProvider last means a failure creating the view model leaves the earlier
    // fields already set on the sheet.
    injectViewModel(instance, viewModelProvider.get());
  }
}
