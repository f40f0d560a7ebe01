/*
 * Writes seven dependencies into a DatePickerViewModel that already exists. injectMembers reads
 * six providers directly in a fixed order and wraps prefsProvider in a Lazy. The intent extractor
 * and app context go through BaseActivityInjector. Prefs, the two UI error handlers, the
 * ErrorHandler and the OwnerReservationRepository are assigned by this class's setters. Because
 * only prefs arrives as a Lazy, Prefs is built when the view model first asks for it.
 */
package app.di.factory;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.chat.connection.OwnerReservationRepository;
import app.error.handling.ErrorHandler;
import app.bundle.BundleExtras;
import app.pref.di.Prefs;
import app.viewmodel.inject.BaseActivityInjector;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.date.DatePickerViewModel;

/**
 * Fills a DatePickerViewModel after construction. Base view-model fields come from
 * BaseActivityInjector; the rest, including the reservation repository, come from the static
 * setters here.
 */
public final class DatePickerViewModel_MembersInjector implements MembersInjector<DatePickerViewModel> {
  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> appContextProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * Read on every injectMembers call; if the provider does not cache, each view model gets its own
   * ErrorHandler.
   */
  public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

  /**
   * Holds the only dependency this injector sets that PairingBottomSheetTimePicker_MembersInjector
   * does not; the other six fields of the two classes match field for field.
   */
  public final Provider<OwnerReservationRepository> ownerReservationControllerProvider;

  public DatePickerViewModel_MembersInjector(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<OwnerReservationRepository> ownerReservationControllerProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.prefsProvider = prefsProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    this.ownerReservationControllerProvider = ownerReservationControllerProvider;
  }

  public static MembersInjector<DatePickerViewModel> create(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<OwnerReservationRepository> ownerReservationControllerProvider) {
    return new DatePickerViewModel_MembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider, ownerReservationControllerProvider);
  }

  public static void injectApi2ErrorFunctions(DatePickerViewModel instance,
      ErrorHandler api2ErrorFunctions) {
    // Each static setter assigns one field with no null check, so passing null leaves that field
    // null.
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  public static void injectDialogErrorFunctions(DatePickerViewModel instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(DatePickerViewModel instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectOwnerReservationController(DatePickerViewModel instance,
      OwnerReservationRepository ownerReservationController) {
    instance.ownerReservationController = ownerReservationController;
  }

  public static void injectPrefs(DatePickerViewModel instance,
      Lazy<Prefs> prefs) {
    // Stores the Lazy itself; Prefs is resolved when the view model calls get() on it, and later
    // calls return the cached value when the Lazy is a DoubleCheck.
    instance.prefs = prefs;
  }

  @Override
  public void injectMembers(DatePickerViewModel instance) {
    // The view model's constructor has already run, so it cannot read any of these fields there;
    // they are available only after this method returns.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
    injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    // The repository is fetched eagerly, unlike prefs, so any cost of creating it is paid during
    // injection.
    injectOwnerReservationController(instance, ownerReservationControllerProvider.get());
  }
}
