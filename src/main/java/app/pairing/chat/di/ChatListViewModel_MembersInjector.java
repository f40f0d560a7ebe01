/*
 * Fills a ChatListViewModel's injectable fields from eight providers. injectMembers sets the
 * intent extractor and application context through app.viewmodel.inject.BaseActivityInjector. It
 * then sets the view model's own Prefs, three error handlers, reservation repository and push
 * notifier. Prefs alone is wrapped in a Lazy, so its provider runs only on first read; every other
 * provider is called once per injection.
 */
package app.pairing.chat.di;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.pref.di.Prefs;
import app.chat.connection.PushNotifier;
import app.chat.connection.ReservationRepository;
import app.viewmodel.inject.BaseActivityInjector;
import app.bundle.BundleExtras;

import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel;

public final class ChatListViewModel_MembersInjector implements MembersInjector<ChatListViewModel> {
  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> contextProvider;

  /**
   * Read through a Lazy rather than at injection, so obtaining Prefs waits until the view model
   * first calls get().
   */
  public final Provider<Prefs> prefsProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

  public final Provider<ReservationRepository> reservationControllerProvider;

  public final Provider<PushNotifier> notificationControllerProvider;

  /**
   * Stores the eight providers without calling any of them.
   */
  public ChatListViewModel_MembersInjector(Provider<BundleExtras> intentExtractorProvider,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<ReservationRepository> reservationControllerProvider,
      Provider<PushNotifier> notificationControllerProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    this.reservationControllerProvider = reservationControllerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
  }

  /**
   * Forwards its arguments unchanged, and in order, to the constructor.
   */
  public static MembersInjector<ChatListViewModel> create(
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ErrorHandler> api2ErrorFunctionsProvider,
      Provider<ReservationRepository> reservationControllerProvider,
      Provider<PushNotifier> notificationControllerProvider) {
    return new ChatListViewModel_MembersInjector(intentExtractorProvider, contextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider, reservationControllerProvider, notificationControllerProvider);
  }

  /**
   * Each static setter writes a field of ChatListViewModel directly. That class is in another
   * package, so the fields must be public. No null check is made.
   */
  public static void injectApi2ErrorFunctions(ChatListViewModel instance,
      ErrorHandler api2ErrorFunctions) {
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  public static void injectDialogErrorFunctions(ChatListViewModel instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(ChatListViewModel instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectNotificationController(ChatListViewModel instance,
      PushNotifier notificationController) {
    instance.notificationController = notificationController;
  }

  /**
   * Keeps the Lazy, not a Prefs value. When it comes from injectMembers it is a DoubleCheck, so
   * reading it twice yields the same Prefs and calls prefsProvider once.
   */
  public static void injectPrefs(ChatListViewModel instance, Lazy<Prefs> prefs) {
    instance.prefs = prefs;
  }

  public static void injectReservationController(ChatListViewModel instance,
      ReservationRepository reservationController) {
    instance.reservationController = reservationController;
  }

  @Override
  public void injectMembers(ChatListViewModel instance) {
    // The two base values are set first. If any get() throws, the fields after it remain unset.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, contextProvider.get());
    injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    injectReservationController(instance, reservationControllerProvider.get());
    // Set last, so a failure in any earlier provider leaves notificationController at its previous
    // value.
    injectNotificationController(instance, notificationControllerProvider.get());
  }
}
