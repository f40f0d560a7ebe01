/*
 * Fills the injectable fields of WebViewActivity in a fixed order: first the five base-activity
 * fields through BaseActivityInjector, then the activity's own four fields through the static
 * inject methods. Each Provider is queried once per injectMembers call, except accountPref, which
 * is wrapped in a Lazy so the AccountPref is not resolved until the activity first uses it. The
 * static inject methods write straight to the activity's fields and can be called one at a time.
 */
package app.webview.ui;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;

import app.di.BaseActivityInjector;
import app.pref.AccountPref;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.bundle.BundleExtras;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.webview.WebViewActivity;
import kr.mellevo.pairing.owner.feature.webview.WebViewClient;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewActivity> {
  public final Provider<ViewModelProvider.Factory> viewModelProviderFactory;

  public final Provider<BundleExtras> intentExtractor;

  public final Provider<Context> appContext;

  /**
   * logErrors and logErrorFunctions are both DebugErrorHandler providers: the first fills the
   * base-activity field through injectLogErrorFunctions0, the second the activity's own
   * logErrorFunctions field.
   */
  public final Provider<DebugErrorHandler> logErrors;

  public final Provider<AccountPref> accountPref;

  public final Provider<DebugErrorHandler> logErrorFunctions;

  public final Provider<ToastErrorHandler> dialogErrorFunctions;

  /**
   * Queried once per injectMembers call and assigned to the activity's viewModel field.
   */
  public final Provider<WebViewViewModel> viewModel;

  public final Provider<WebViewClient> webViewClient;

  public WebViewActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactory,
                                        Provider<BundleExtras> intentExtractor,
                                        Provider<Context> appContext,
                                        Provider<DebugErrorHandler> logErrors,
                                        Provider<AccountPref> accountPref,
                                        Provider<DebugErrorHandler> logErrorFunctions,
                                        Provider<ToastErrorHandler> dialogErrorFunctions,
                                        Provider<WebViewViewModel> viewModel,
                                        Provider<WebViewClient> webViewClient) {
    this.viewModelProviderFactory = viewModelProviderFactory;
    this.intentExtractor = intentExtractor;
    this.appContext = appContext;
    this.logErrors = logErrors;
    this.accountPref = accountPref;
    this.logErrorFunctions = logErrorFunctions;
    this.dialogErrorFunctions = dialogErrorFunctions;
    this.viewModel = viewModel;
    this.webViewClient = webViewClient;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactory,
      Provider<BundleExtras> intentExtractor, Provider<Context> appContext,
      Provider<DebugErrorHandler> logErrors, Provider<AccountPref> accountPref,
      Provider<DebugErrorHandler> logErrorFunctions,
      Provider<ToastErrorHandler> dialogErrorFunctions,
      Provider<WebViewViewModel> viewModel, Provider<WebViewClient> webViewClient) {
    // Arguments are stored in the order the constructor declares, which is also the order
    // injectMembers uses them.
    return new WebViewActivityMembersInjector(viewModelProviderFactory, intentExtractor, appContext, logErrors, accountPref, logErrorFunctions, dialogErrorFunctions, viewModel, webViewClient);
  }

  /**
   * Assigns the field directly with no null check, so whatever value is passed, including null, is
   * stored.
   */
  public static void injectDialogErrorFunctions(WebViewActivity instance,
                                                ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(WebViewActivity instance,
                                             DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectViewModel(WebViewActivity instance,
                                     WebViewViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectWebViewClient(WebViewActivity instance,
                                         WebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Base-activity fields go first so they are in place before the activity's own fields are
    // assigned.
    BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory.get());
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractor.get());
    BaseActivityInjector.injectAppContext(instance, appContext.get());
    BaseActivityInjector.injectLogErrorFunctions0(instance, logErrors.get());
    // DoubleCheck.lazy defers accountPref.get() until first use and then keeps that one
    // AccountPref for this activity.
    BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPref));
    // Uses logErrorFunctions, not logErrors, so the two DebugErrorHandler fields may hold
    // different instances if their bindings differ.
    injectLogErrorFunctions(instance, logErrorFunctions.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
    // The view model here comes straight from its provider, not from the ViewModelProvider.Factory injected above.
    injectViewModel(instance, viewModel.get());
    // The WebViewClient is fetched last, and each injectMembers call asks its provider again.
    injectWebViewClient(instance, webViewClient.get());
  }
}
