/*
 * Sets the injectable fields of an existing SignInActivity. injectMembers fetches one value from
 * each of the eight providers. It assigns the inherited fields through app.di.BaseActivityInjector
 * first, then the activity's own error handlers and its SignInViewModel. AccountPref alone is
 * passed as a Lazy, so injection does not build it. The static setters assign single fields and
 * can be called without an injector instance.
 */
package app.signin.di;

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
import kr.mellevo.pairing.owner.feature.account.signin.SignInActivity;
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel;

public final class SignInActivityMembersInjector implements MembersInjector<SignInActivity> {
    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    /**
     * Kept apart from logErrorFunctionsProvider. The inherited field and the activity's own field
     * are filled by two separate get() calls and need not share an instance.
     */
    public final Provider<DebugErrorHandler> baseLogErrorFunctionsProvider;

    /**
     * Read only through DoubleCheck.lazy, so AccountPref is created on first use and then reused
     * by that Lazy.
     */
    public final Provider<AccountPref> accountPreferencesProvider;

    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    /**
     * Queried on each injectMembers call. Whether a new SignInViewModel comes back depends on the
     * binding behind this provider.
     */
    public final Provider<SignInViewModel> viewModelProvider;

    public SignInActivityMembersInjector(
        Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
        Provider<AccountPref> accountPreferencesProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<SignInViewModel> viewModelProvider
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
     * Two parameters have the type Provider<DebugErrorHandler>, so swapping them still compiles.
     * Keep the base log-handler provider before the activity's own.
     */
    public static MembersInjector<SignInActivity> create(
        Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
        Provider<AccountPref> accountPreferencesProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<SignInViewModel> viewModelProvider
    ) {
        return new SignInActivityMembersInjector(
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
     * SignInActivity sits in another package, so this write compiles only because the field is
     * public. No null check is made.
     */
    public static void injectDialogErrorFunctions(
        SignInActivity instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(SignInActivity instance,
                                               DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(SignInActivity instance, SignInViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Each provider is read once per call. Inherited fields are set first and the view model last.
     */
    @Override
    public void injectMembers(SignInActivity instance) {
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
        // shows up on first use instead of here.
        BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPreferencesProvider));
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }
}
