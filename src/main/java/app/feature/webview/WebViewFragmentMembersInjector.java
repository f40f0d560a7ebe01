/*
 * Fills in an existing WebViewFragment: injectMembers resolves all seven providers eagerly and
 * writes the results into the instance, three through BaseFragmentInjector for base-type fields
 * and four through the static inject methods here. Unlike SettingViewModelMembersInjector it holds
 * no Lazy; the view model and the WebViewClient come straight from their providers at injection
 * time. The static methods each assign one field and can be used on their own.
 */
package app.feature.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseFragmentInjector;
import app.bundle.BundleExtras;
import dagger.MembersInjector;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.webview.WebViewClient;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
    /**
     * Handed to the base type; the fragment's viewModel field is not built from it here but comes
     * separately from viewModelProvider.
     */
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
    /**
     * Resolved once per injection; whatever it returns is the instance the fragment keeps, so
     * sharing a view model across fragments depends on how this provider is scoped.
     */
    public final Provider<WebViewModel> viewModelProvider;
    public final Provider<WebViewClient> webViewClientProvider;

    public WebViewFragmentMembersInjector(
            Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<WebViewModel> viewModelProvider,
            Provider<WebViewClient> webViewClientProvider) {
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.viewModelProvider = viewModelProvider;
        this.webViewClientProvider = webViewClientProvider;
    }

    public static MembersInjector<WebViewFragment> create(
            Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<WebViewModel> viewModelProvider,
            Provider<WebViewClient> webViewClientProvider) {
        return new WebViewFragmentMembersInjector(
                viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider, webViewClientProvider);
    }

    public static void injectDialogErrorFunctions(
            WebViewFragment instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(
            WebViewFragment instance, DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(WebViewFragment instance, WebViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectWebViewClient(WebViewFragment instance, WebViewClient webViewClient) {
        instance.webViewClient = webViewClient;
    }

    @Override
    public void injectMembers(WebViewFragment instance) {
        // Provider calls run top to bottom; if one throws, the fields after it stay unassigned and
        // the instance holds only a partial set.
        BaseFragmentInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
        BaseFragmentInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(instance, appContextProvider.get());
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        // The view model and client are set after the error handlers, so a failure building the
        // client leaves the view model already assigned.
        injectViewModel(instance, viewModelProvider.get());
        injectWebViewClient(instance, webViewClientProvider.get());
    }
}
