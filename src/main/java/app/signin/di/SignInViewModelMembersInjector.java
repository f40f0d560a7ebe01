/*
 * Fills the injectable fields of a SignInViewModel that has already been constructed.
 * injectMembers reads each of its eight providers once. It sets the intent extras and application
 * context through app.viewmodel.inject.BaseActivityInjector before the view model's own fields.
 * Prefs is the only value delivered lazily; the SignOutManager, the error handlers and
 * UserController are all resolved during injection. Unlike TermsViewModelMembersInjector, it also
 * sets an applicationController field.
 */
package app.signin.di;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.viewmodel.inject.BaseActivityInjector;
import app.chat.connection.SignOutManager;
import app.pref.di.Prefs;
import app.bundle.BundleExtras;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.common.controller.UserController;
import kr.mellevo.pairing.owner.feature.account.signin.SignInViewModel;

public final class SignInViewModelMembersInjector implements MembersInjector<SignInViewModel> {
    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    public final Provider<Prefs> prefsProvider;

    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

    /**
     * Resolved eagerly and stored directly on the view model. Api2ErrorFunctionsProvider, by
     * contrast, gives its error handler only a Lazy SignOutManager.
     */
    public final Provider<SignOutManager> applicationControllerProvider;

    public final Provider<UserController> userControllerProvider;

    /**
     * Parameters keep the order of the fields. Each provider type is distinct, so a misplaced
     * argument is a compile error.
     */
    public SignInViewModelMembersInjector(
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
            Provider<Prefs> prefsProvider,
            Provider<DebugErrorHandler> logErrorFunctionsProvider,
            Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider,
        Provider<SignOutManager> applicationControllerProvider,
        Provider<UserController> userControllerProvider
    ) {
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.prefsProvider = prefsProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
        this.applicationControllerProvider = applicationControllerProvider;
        this.userControllerProvider = userControllerProvider;
    }

    public static MembersInjector<SignInViewModel> create(
        Provider<BundleExtras> intentExtractorProvider,
        Provider<Context> appContextProvider,
        Provider<Prefs> prefsProvider,
        Provider<DebugErrorHandler> logErrorFunctionsProvider,
        Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
            Provider<ErrorHandler> api2ErrorFunctionsProvider,
        Provider<SignOutManager> applicationControllerProvider,
        Provider<UserController> userControllerProvider
    ) {
        return new SignInViewModelMembersInjector(
            intentExtractorProvider,
            appContextProvider,
            prefsProvider,
            logErrorFunctionsProvider,
            dialogErrorFunctionsProvider,
            api2ErrorFunctionsProvider,
            applicationControllerProvider,
            userControllerProvider
        );
    }

    /**
     * Stores the Lazy as it is, so calling this never creates Prefs.
     */
    public static void injectPrefs(SignInViewModel instance,
                                   Lazy<Prefs> prefs) {
        instance.prefs = prefs;
    }

    public static void injectLogErrorFunctions(SignInViewModel instance,
                                               DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectDialogErrorFunctions(SignInViewModel instance,
                                                  ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectApi2ErrorFunctions(SignInViewModel instance,
                                                ErrorHandler api2ErrorFunctions) {
        instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    /**
     * Writes the public applicationController field with no null check. SignInViewModel is in
     * another package, so the field must be public for this to compile.
     */
    public static void injectApplicationController(SignInViewModel instance,
                                                    SignOutManager applicationController) {
        instance.applicationController = applicationController;
    }

    public static void injectUserController(SignInViewModel instance, UserController userController) {
        instance.userController = userController;
    }

    /**
     * Every provider except prefsProvider is read immediately. If building any of them throws,
     * injection stops partway, leaving the earlier fields set and the later ones unset.
     */
    @Override
    public void injectMembers(SignInViewModel instance) {
        BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
        // The wrap defers Prefs until the view model first reads it, and the Lazy caches the value
        // after that.
        injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
        injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
        injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
        injectApplicationController(instance, applicationControllerProvider.get());
        // This is the last write, so once it returns every field this injector handles is set.
        injectUserController(instance, userControllerProvider.get());
    }
}
