/*
 * Fills a RootViewModel's injectable fields from nine providers given at construction.
 * injectMembers sets the intent extractor and app context through BaseActivityInjector, then the
 * view model's own fields. Prefs, SignOutManager, AppStateProvider and DeepLinkRouter are handed
 * over as Lazy wrappers, while the three error handlers are resolved immediately.
 */
package root.di;

import android.content.Context;

import app.viewmodel.inject.BaseActivityInjector;
import app.chat.connection.AppStateProvider;
import app.chat.connection.DeepLinkRouter;
import app.chat.connection.SignOutManager;
import app.pref.di.Prefs;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.bundle.BundleExtras;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel;

public final class RootViewModel_MembersInjector implements MembersInjector<RootViewModel> {

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    public final Provider<Prefs> prefsProvider;

    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    /**
     * The same SignOutManager type is also a constructor input of RootApi2ErrorFunctionsFactory,
     * but here it is injected straight into the view model as a Lazy.
     */
    public final Provider<SignOutManager> applicationControllerProvider;

    public final Provider<AppStateProvider> appStateControllerProvider;

    public final Provider<DeepLinkRouter> deepLinkControllerProvider;

    public RootViewModel_MembersInjector(final Provider<BundleExtras> intentExtractorProvider, final Provider<Context> appContextProvider, final Provider<Prefs> prefsProvider,
            final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<ErrorHandler> api2ErrorFunctionsProvider,
            final Provider<SignOutManager> applicationControllerProvider, final Provider<AppStateProvider> appStateControllerProvider, final Provider<DeepLinkRouter> deepLinkControllerProvider) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
        this.applicationControllerProvider = applicationControllerProvider;
        this.appStateControllerProvider = appStateControllerProvider;
        this.deepLinkControllerProvider = deepLinkControllerProvider;
    }

    public static MembersInjector<RootViewModel> create(final Provider<BundleExtras> intentExtractorProvider, final Provider<Context> appContextProvider, final Provider<Prefs> prefsProvider,
            final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<ErrorHandler> api2ErrorFunctionsProvider,
            final Provider<SignOutManager> applicationControllerProvider, final Provider<AppStateProvider> appStateControllerProvider, final Provider<DeepLinkRouter> deepLinkControllerProvider) {
        return new RootViewModel_MembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider,
                applicationControllerProvider, appStateControllerProvider, deepLinkControllerProvider);
    }

    public static void injectApi2ErrorFunctions(final RootViewModel instance, final ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    /**
     * Takes a Lazy, so RootViewModel reaches the AppStateProvider only by calling get(), and
     * repeated get() calls return the first result.
     */
    public static void injectAppStateController(final RootViewModel instance, final Lazy<AppStateProvider> appStateController) {
        instance.appStateController = appStateController;
    }

    public static void injectApplicationController(final RootViewModel instance, final Lazy<SignOutManager> applicationController) {
        instance.applicationController = applicationController;
    }

    public static void injectDeepLinkController(final RootViewModel instance, final Lazy<DeepLinkRouter> deepLinkController) {
        instance.deepLinkController = deepLinkController;
    }

    public static void injectDialogErrorFunctions(final RootViewModel instance, final ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(final RootViewModel instance, final DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectPrefs(final RootViewModel instance, final Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    /**
     * The eager handlers are set before the three deferred controllers. A throw from any eager
     * provider leaves the later fields, including every controller, unset.
     */
    @Override
    public void injectMembers(final RootViewModel instance) {
        BaseActivityInjector.injectIntentExtractor(instance, this.intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, this.appContextProvider.get());
        injectPrefs(instance, DoubleCheck.lazy(this.prefsProvider));
        injectLogErrorFunctions(instance, this.logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, this.dialogErrorFunctionsProvider.get());
        // The handler is resolved now, so failures in the api2 error provider surface during
        // injection.
        injectApi2ErrorFunctions(instance, this.api2ErrorFunctionsProvider.get());
        // Each controller gets its own new DoubleCheck Lazy on every call. Its provider runs only
        // on first use, so a controller the view model never touches is never built.
        injectApplicationController(instance, DoubleCheck.lazy(this.applicationControllerProvider));
        injectAppStateController(instance, DoubleCheck.lazy(this.appStateControllerProvider));
        injectDeepLinkController(instance, DoubleCheck.lazy(this.deepLinkControllerProvider));
    }
}
