/*
 * Fills the injectable fields of a TermsActivity that already exists. injectMembers pulls one
 * value from each of the eight providers and assigns them in a fixed order. The fields handled by
 * app.di.BaseActivityInjector come first, then the activity's own error handlers and its view
 * model. The static setters write single fields and can be called without an injector instance.
 * AccountPref is the only dependency passed as a Lazy, so injection does not build it.
 */
package app.pairing.terms.ui;

import androidx.lifecycle.ViewModelProvider;
import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseActivityInjector;
import app.pref.AccountPref;
import app.bundle.BundleExtras;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.account.terms.TermsActivity;

public final class TermsActivityMembersInjector implements MembersInjector<TermsActivity> {
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    /**
     * Feeds the inherited log-handler field. It is separate from logErrorFunctionsProvider, so the
     * two fields get values from two separate get() calls and may hold different instances.
     */
    public final Provider<DebugErrorHandler> baseLogErrorFunctionsProvider;

    /**
     * Only ever wrapped in DoubleCheck.lazy, so AccountPref is created on first use rather than
     * during injection.
     */
    public final Provider<AccountPref> accountPreferencesProvider;

    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    /**
     * Read on each injectMembers call. Whether a new TermsViewModel comes back depends on the
     * binding behind this provider.
     */
    public final Provider<TermsViewModel> viewModelProvider;

    public TermsActivityMembersInjector(
        Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
        Provider<AccountPref> accountPreferencesProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<TermsViewModel> viewModelProvider
    ) {
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.baseLogErrorFunctionsProvider = baseLogErrorFunctionsProvider;
        this.accountPreferencesProvider = accountPreferencesProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Returns the MembersInjector interface type. Two parameters share the type
     * Provider<DebugErrorHandler>, so swapping them still compiles; the base-class one must stay
     * before the activity's own.
     */
    public static MembersInjector<TermsActivity> create(
        Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
        Provider<AccountPref> accountPreferencesProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<TermsViewModel> viewModelProvider
    ) {
        return new TermsActivityMembersInjector(
            viewModelProviderFactoryProvider,
            intentExtractorProvider,
            appContextProvider,
            baseLogErrorFunctionsProvider,
            accountPreferencesProvider,
            logErrorFunctionsProvider,
            dialogErrorFunctionsProvider,
            viewModelProvider
        );
    }

    /**
     * Writes the field with no null check. TermsActivity lives in another package, so this
     * compiles only because the field is public.
     */
    public static void injectDialogErrorFunctions(
        TermsActivity instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(TermsActivity instance,
                                               DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(TermsActivity instance, TermsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Each provider is read once per call. Inherited fields are set before the subclass's own
     * fields, and the view model is set last.
     */
    @Override
    public void injectMembers(TermsActivity instance) {
        BaseActivityInjector.injectViewModelProviderFactory(
            instance,
            viewModelProviderFactoryProvider.get()
        );
        BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
        BaseActivityInjector.injectLogErrorFunctions0(
            instance,
            baseLogErrorFunctionsProvider.get()
        );
        // Stores the Lazy, not an AccountPref. A failure while building preferences therefore
        // appears on first use instead of during injection.
        BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPreferencesProvider));
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }
}
