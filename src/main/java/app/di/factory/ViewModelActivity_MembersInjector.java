package app.di.factory;

import android.content.Context;

import app.bundle.BundleExtras;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.core.client.main.common.ui.activity.ViewModelActivityInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a BaseActivity with a DatePickerViewModelImpl. Base fields go through
 * ViewModelActivityInjector; the rest are assigned by the static setters here.
 */
public final class ViewModelActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<e.o.u.b> viewModelProviderFactoryProvider;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  public final Provider<DatePickerViewModelImpl> viewModelProvider;

  public ViewModelActivity_MembersInjector(Provider<e.o.u.b> viewModelProviderFactoryProvider,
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

  public static MembersInjector<BaseActivity> create(
      Provider<e.o.u.b> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<DatePickerViewModelImpl> viewModelProvider) {
    return new ViewModelActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider);
  }

  public static void injectDialogErrorFunctions(BaseActivity instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(BaseActivity instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  /**
   * Assigns the provided instance directly; it does not pass through the e.o.u.b injected earlier.
   */
  public static void injectViewModel(BaseActivity instance,
      DatePickerViewModelImpl viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Every dependency is fetched eagerly with one get() per call. The view model comes last, after
   * the e.o.u.b and the error handlers are in place.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    ViewModelActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    ViewModelActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    ViewModelActivityInjector.injectAppContext(instance, appContextProvider.get());
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }
}
