/*
 * Fills in an existing RevenueFragment: injectMembers resolves six providers and assigns the
 * results, three through BaseFragmentInjector for base-type fields and three through the static
 * inject methods here. Values are fetched eagerly with no Lazy wrappers, so each provider runs
 * once per injection. The static setters assign single fields and can be called on their own.
 */
package app.revenue.inject;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseFragmentInjector;
import app.bundle.BundleExtras;
import dagger.MembersInjector;
import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.revenue.RevenueFragment;

public final class RevenueFragmentMembersInjector implements MembersInjector<RevenueFragment> {
    /**
     * Handed to the base type; the fragment's viewModel field does not come from it but from
     * viewModelProvider.
     */
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
    /**
     * Whatever instance this returns is kept by the fragment; sharing a view model between
     * fragments depends on the provider's scope.
     */
    public final Provider<RevenueViewModel> viewModelProvider;

    public RevenueFragmentMembersInjector(
            Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<RevenueViewModel> viewModelProvider) {
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<RevenueFragment> create(
            Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<RevenueViewModel> viewModelProvider) {
        return new RevenueFragmentMembersInjector(
                viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider);
    }

    /**
     * Writes the field directly, so the fragment's field has to be reachable from this package.
     */
    public static void injectDialogErrorFunctions(
            RevenueFragment instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(
            RevenueFragment instance, DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(RevenueFragment instance, RevenueViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    @Override
    public void injectMembers(RevenueFragment instance) {
        // Provider calls run in this order; an exception part way leaves the fields below it
        // unset, so the fragment holds only the earlier values.
        BaseFragmentInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
        BaseFragmentInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseFragmentInjector.injectAppContext(instance, appContextProvider.get());
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        // Set last, after both error handlers, so a failing view model provider still leaves the
        // handlers assigned.
        injectViewModel(instance, viewModelProvider.get());
    }
}
