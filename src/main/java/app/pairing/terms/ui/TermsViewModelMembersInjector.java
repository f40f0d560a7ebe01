/*
 * Fills the injectable fields of a TermsViewModel after it has been constructed. injectMembers
 * reads each of the seven providers once. It first sets the intent extras and application context
 * through the BaseActivityInjector in app.viewmodel.inject, not the app.di one the activity
 * injectors use. It then sets the view model's own fields. Prefs is handed over as a Lazy and
 * built on first use; every other value is fetched eagerly.
 */
package app.pairing.terms.ui;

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
import kr.mellevo.pairing.owner.common.controller.UserController;

public final class TermsViewModelMembersInjector implements MembersInjector<TermsViewModel> {
    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    /**
     * Wrapped by DoubleCheck.lazy at injection time, so Prefs is built on first read and then
     * reused by that Lazy.
     */
    public final Provider<Prefs> prefsProvider;

    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    public final Provider<UserController> userControllerProvider;

    public TermsViewModelMembersInjector(
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<Prefs> prefsProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<ErrorHandler> api2ErrorFunctionsProvider,
        Provider<UserController> userControllerProvider
    ) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
        this.userControllerProvider = userControllerProvider;
    }

    /**
     * Parameters keep the constructor's order. Every provider here has a distinct type, so a
     * misplaced argument is a compile error.
     */
    public static MembersInjector<TermsViewModel> create(
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<Prefs> prefsProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
        Provider<ErrorHandler> api2ErrorFunctionsProvider,
        Provider<UserController> userControllerProvider
    ) {
        return new TermsViewModelMembersInjector(
            intentExtractorProvider,
            appContextProvider,
            prefsProvider,
            logErrorFunctionsProvider,
            dialogErrorFunctionsProvider,
            api2ErrorFunctionsProvider,
            userControllerProvider
        );
    }

    /**
     * Stores the Lazy itself rather than its value, so calling this does not create Prefs.
     */
    public static void injectPrefs(TermsViewModel instance,
                                   Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    public static void injectLogErrorFunctions(TermsViewModel instance,
                                               DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectDialogErrorFunctions(TermsViewModel instance,
                                                  ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectApi2ErrorFunctions(TermsViewModel instance,
                                                ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    /**
     * Like the other static setters, it writes a public field from outside its package, with no
     * null check, and can be called on its own.
     */
    public static void injectUserController(TermsViewModel instance, UserController userController) {
        instance.userController = userController;
    }

    /**
     * Each call pulls a fresh value from every provider except prefsProvider, whose read is
     * deferred. Base fields are set before the view model's own fields.
     */
    @Override
    public void injectMembers(TermsViewModel instance) {
        BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
        injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
        // UserController is fetched eagerly, so a failure while building it surfaces during
        // injection rather than on first use.
        injectUserController(instance, userControllerProvider.get());
    }
}
