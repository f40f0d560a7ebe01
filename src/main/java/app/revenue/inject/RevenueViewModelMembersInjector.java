/*
 * Fills in an already constructed RevenueViewModel: injectMembers writes six fields, two through
 * BaseActivityInjector for base-type fields and four through the static inject methods here. Prefs
 * goes in as a DoubleCheck Lazy, so its provider is not called during injection; the three error
 * handlers, the extras and the context are resolved right away. Unlike
 * SettingViewModelMembersInjector, there is no AccountPref field.
 */
package app.revenue.inject;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.viewmodel.inject.BaseActivityInjector;
import app.pref.di.Prefs;
import app.bundle.BundleExtras;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class RevenueViewModelMembersInjector implements MembersInjector<RevenueViewModel> {
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<Prefs> prefsProvider;
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    public RevenueViewModelMembersInjector(
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<Prefs> prefsProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    }

    public static MembersInjector<RevenueViewModel> create(
            Provider<BundleExtras> intentExtractorProvider,
            Provider<Context> appContextProvider,
            Provider<Prefs> prefsProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        return new RevenueViewModelMembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider);
    }

    /**
     * Direct field write, so the view model's field has to be visible from this package.
     */
    public static void injectApi2ErrorFunctions(
            RevenueViewModel instance, ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    public static void injectDialogErrorFunctions(
            RevenueViewModel instance, ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(
            RevenueViewModel instance, DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    /**
     * Stores the Lazy, not Prefs; the view model pays for the lookup on its first get() and reuses
     * that value afterwards.
     */
    public static void injectPrefs(RevenueViewModel instance, Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    @Override
    public void injectMembers(RevenueViewModel instance) {
        // The base type's fields come first; if a provider throws, the fields after it stay
        // unassigned.
        BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
        // A fresh Lazy for each injected instance, so two view models keep separate caches even
        // though they share prefsProvider.
        injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        // Fetched eagerly like the other two handlers, so a failure in its provider shows up
        // during injection.
        injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    }
}
