/*
 * injectMembers pulls seven values from its providers and writes them into the instance, two
 * through the base-type helper and five through the static inject methods below. Prefs and
 * AccountPref go in as DoubleCheck lazies, so those two providers are not called during injection
 * but on the first get() of each Lazy; the other five providers are resolved immediately. The
 * static inject methods can assign a single field without an instance of this class.
 */
package app.feature.webview;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.viewmodel.inject.BaseActivityInjector;
import app.pref.AccountPref;
import app.pref.di.Prefs;
import app.bundle.BundleExtras;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Assigns the fields of an existing WebViewModel. Fields declared on the base type go through
 * BaseActivityInjector.
 */
public final class SettingViewModelMembersInjector implements MembersInjector<WebViewModel> {
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<Prefs> prefsProvider;
    public final Provider<AccountPref> accountPrefProvider;
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    public SettingViewModelMembersInjector(
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<Prefs> prefsProvider,
            Provider<AccountPref> accountPrefProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.accountPrefProvider = accountPrefProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    }

    public static MembersInjector<WebViewModel> create(
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<Prefs> prefsProvider,
            Provider<AccountPref> accountPrefProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        return new SettingViewModelMembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, accountPrefProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider);
    }

    /**
     * Stores the Lazy itself, not an AccountPref, so the view model resolves it on first use and
     * then reuses that value.
     */
    public static void injectAccountPref(
            WebViewModel instance, Lazy<AccountPref> accountPref) {
        instance.accountPref = accountPref;
    }

    public static void injectApi2ErrorFunctions(
            WebViewModel instance, ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    public static void injectDialogErrorFunctions(
            WebViewModel instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(
            WebViewModel instance, DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectPrefs(WebViewModel instance, Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    @Override
    public void injectMembers(WebViewModel instance) {
        // Base-type fields are assigned before this type's five; provider calls happen in this
        // order, so a throwing provider leaves the later fields unset on the instance.
        BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
        // A fresh Lazy per injection, so two injected view models each resolve Prefs on their own
        // first use unless the provider itself is scoped.
        injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
        injectAccountPref(instance, DoubleCheck.lazy(accountPrefProvider));
        // The three error handlers are fetched eagerly, so a failure in their providers surfaces
        // here during injection rather than at first use.
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    }
}
