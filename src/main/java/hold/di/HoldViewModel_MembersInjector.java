/*
 * Fills a HoldViewModel's injectable fields from six providers given at construction.
 * injectMembers first sets the intent extractor and app context through BaseActivityInjector, then
 * the view model's own fields: Prefs as a Lazy and three error handlers as resolved values.
 */
package hold.di;

import android.content.Context;

import app.viewmodel.inject.BaseActivityInjector;
import app.pref.di.Prefs;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.bundle.BundleExtras;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HoldViewModel_MembersInjector implements MembersInjector<HoldViewModel> {

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    public final Provider<Prefs> prefsProvider;

    /**
     * This injector has one DebugErrorHandler provider, unlike the activity injector, which holds
     * two.
     */
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    public HoldViewModel_MembersInjector(final Provider<BundleExtras> intentExtractorProvider, final Provider<Context> appContextProvider, final Provider<Prefs> prefsProvider,
            final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    }

    public static MembersInjector<HoldViewModel> create(final Provider<BundleExtras> intentExtractorProvider, final Provider<Context> appContextProvider, final Provider<Prefs> prefsProvider,
            final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            final Provider<ErrorHandler> api2ErrorFunctionsProvider) {
        return new HoldViewModel_MembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider);
    }

    public static void injectApi2ErrorFunctions(final HoldViewModel instance, final ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    public static void injectDialogErrorFunctions(final HoldViewModel instance, final ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(final HoldViewModel instance, final DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    /**
     * The field receives a deferred handle rather than a Prefs, so HoldViewModel must call get()
     * on it to reach the preferences.
     */
    public static void injectPrefs(final HoldViewModel instance, final Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    /**
     * Base members are set before own fields. The three handler providers are called right away,
     * so a failure building them surfaces during injection, while a failure building Prefs waits
     * until first use.
     */
    @Override
    public void injectMembers(final HoldViewModel instance) {
        BaseActivityInjector.injectIntentExtractor(instance, this.intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, this.appContextProvider.get());
        // A new DoubleCheck Lazy is made on each call. prefsProvider runs only on the first get(),
        // and that value is reused afterwards.
        injectPrefs(instance, DoubleCheck.lazy(this.prefsProvider));
        injectLogErrorFunctions(instance, this.logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, this.dialogErrorFunctionsProvider.get());
        injectApi2ErrorFunctions(instance, this.api2ErrorFunctionsProvider.get());
    }
}
