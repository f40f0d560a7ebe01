/*
 * Fills the injectable fields of WebViewViewModel: the intent extractor and app context through
 * the BaseActivityInjector in app.viewmodel.inject, then its own account preference and three
 * error handlers through the static inject methods. injectMembers resolves each provider once per
 * call, in constructor order, except accountPref, which is handed over as a Lazy. The static
 * inject methods assign fields directly and can be used one at a time.
 */
package app.webview.ui;

import android.content.Context;

import app.viewmodel.inject.BaseActivityInjector;
import app.pref.AccountPref;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.bundle.BundleExtras;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class WebViewViewModelMembersInjector implements MembersInjector<WebViewViewModel> {
  public final Provider<BundleExtras> intentExtractor;

  public final Provider<Context> appContext;

  /**
   * Never called directly here; it backs the Lazy made in injectMembers.
   */
  public final Provider<AccountPref> accountPref;

  public final Provider<DebugErrorHandler> logErrorFunctions;

  public final Provider<ToastErrorHandler> dialogErrorFunctions;

  /**
   * Queried last in injectMembers, after the two handlers for logging and dialogs.
   */
  public final Provider<ErrorHandler> api2ErrorFunctions;

  public WebViewViewModelMembersInjector(Provider<BundleExtras> intentExtractor,
                                         Provider<Context> appContext,
                                         Provider<AccountPref> accountPref,
                                         Provider<DebugErrorHandler> logErrorFunctions,
                                         Provider<ToastErrorHandler> dialogErrorFunctions,
                                         Provider<ErrorHandler> api2ErrorFunctions) {
    this.intentExtractor = intentExtractor;
    this.appContext = appContext;
    this.accountPref = accountPref;
    this.logErrorFunctions = logErrorFunctions;
    this.dialogErrorFunctions = dialogErrorFunctions;
    this.api2ErrorFunctions = api2ErrorFunctions;
  }

  public static MembersInjector<WebViewViewModel> create(
      Provider<BundleExtras> intentExtractor, Provider<Context> appContext,
      Provider<AccountPref> accountPref, Provider<DebugErrorHandler> logErrorFunctions,
      Provider<ToastErrorHandler> dialogErrorFunctions,
      Provider<ErrorHandler> api2ErrorFunctions) {
    return new WebViewViewModelMembersInjector(
        intentExtractor, appContext, accountPref, logErrorFunctions, dialogErrorFunctions, api2ErrorFunctions);
  }

  /**
   * Takes a Lazy, not the value, so the caller decides when AccountPref is resolved; passing
   * DoubleCheck.lazy caches the first result.
   */
  public static void injectAccountPref(WebViewViewModel instance,
                                       Lazy<AccountPref> accountPref) {
    instance.accountPref = accountPref;
  }

  public static void injectApi2ErrorFunctions(WebViewViewModel instance,
                                              ErrorHandler api2ErrorFunctions) {
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  public static void injectDialogErrorFunctions(WebViewViewModel instance,
                                                ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(WebViewViewModel instance,
                                             DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  @Override
  public void injectMembers(WebViewViewModel instance) {
    // Base fields come first, as in the activity injector, before the view model's own fields.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractor.get());
    BaseActivityInjector.injectAppContext(instance, appContext.get());
    // A new Lazy is made on each injectMembers call, so two view models injected by the same
    // injector each hold their own Lazy and call accountPref.get() separately.
    injectAccountPref(instance, DoubleCheck.lazy(accountPref));
    injectLogErrorFunctions(instance, logErrorFunctions.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
    // The ErrorHandler is resolved at once, unlike AccountPref.
    injectApi2ErrorFunctions(instance, api2ErrorFunctions.get());
  }
}
