/*
 * Fills the injectable fields of a RequestViewModel from eight providers. injectMembers first sets
 * the two superclass fields through the view-model BaseActivityInjector, then the fields declared
 * on RequestViewModel itself. Preferences and account preferences are handed over as Lazy
 * wrappers, so their providers run only when the view model first calls get() on them. Every other
 * dependency is resolved immediately during injection.
 */
package app.request.inject;

import android.content.Context;

import kr.mellevo.pairing.owner.feature.request.RequestViewModel;

import app.chat.connection.ReservationRepository;

@SuppressWarnings("unused" )
public final class RequestViewModelInjector implements dagger.MembersInjector<RequestViewModel> {

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractor;

    public final javax.inject.Provider<Context> appContext;

    /**
     * Held as a Provider but handed to the view model as a Lazy; see injectMembers.
     */
    public final javax.inject.Provider<app.pref.di.Prefs> prefs;

    public final javax.inject.Provider<app.pref.AccountPref> accountPref;

    public final javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions;

    public final javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions;

    public final javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions;

    public final javax.inject.Provider<ReservationRepository> reservationController;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public RequestViewModelInjector(javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.pref.di.Prefs> prefs, javax.inject.Provider<app.pref.AccountPref> accountPref, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions, javax.inject.Provider<ReservationRepository> reservationController) {
        this.intentExtractor = intentExtractor;

        this.appContext = appContext;

        this.prefs = prefs;

        this.accountPref = accountPref;

        this.logErrorFunctions = logErrorFunctions;

        this.dialogErrorFunctions = dialogErrorFunctions;

        this.api2ErrorFunctions = api2ErrorFunctions;

        this.reservationController = reservationController;
    }

    /**
     * Order matters only on failure: a provider that throws stops injection and leaves the later
     * fields unset.
     */
    @Override
    public void injectMembers(RequestViewModel instance) {
        app.viewmodel.inject.BaseActivityInjector.injectIntentExtractor(instance, intentExtractor.get());
        app.viewmodel.inject.BaseActivityInjector.injectAppContext(instance, appContext.get());
        // DoubleCheck.lazy wraps the provider so that, through this Lazy, Prefs is created on
        // first access and the same instance is returned afterwards.
        injectPrefs(instance, dagger.internal.DoubleCheck.lazy(prefs));
        // Account preferences get their own Lazy, independent of the Prefs one, so reading one
        // does not resolve the other.
        injectAccountPref(instance, dagger.internal.DoubleCheck.lazy(accountPref));
        injectLogErrorFunctions(instance, logErrorFunctions.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
        injectApi2ErrorFunctions(instance, api2ErrorFunctions.get());
        injectReservationController(instance, reservationController.get());
    }

    /**
     * Creates a new injector per call; the providers are stored, not invoked.
     */
    public static dagger.MembersInjector<RequestViewModel> create(javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.pref.di.Prefs> prefs, javax.inject.Provider<app.pref.AccountPref> accountPref, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctions, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<app.error.handling.ErrorHandler> api2ErrorFunctions, javax.inject.Provider<ReservationRepository> reservationController) {
        return new RequestViewModelInjector(intentExtractor, appContext, prefs, accountPref, logErrorFunctions, dialogErrorFunctions, api2ErrorFunctions, reservationController);
    }

    /**
     * Each static setter assigns directly without a null check, so every target field must remain
     * accessible from this package.
     */
    public static void injectAccountPref(RequestViewModel instance, dagger.Lazy<app.pref.AccountPref> accountPref) {
            instance.accountPref = accountPref;
    }

    public static void injectApi2ErrorFunctions(RequestViewModel instance, app.error.handling.ErrorHandler api2ErrorFunctions) {
            instance.api2ErrorFunctions = api2ErrorFunctions;
    }

    public static void injectDialogErrorFunctions(RequestViewModel instance, app.chat.ui.ToastErrorHandler dialogErrorFunctions) {
            instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(RequestViewModel instance, app.chat.ui.DebugErrorHandler logErrorFunctions) {
            instance.logErrorFunctions = logErrorFunctions;
    }

    /**
     * Takes the Lazy itself, which leaves the view model to decide when Prefs is resolved.
     */
    public static void injectPrefs(RequestViewModel instance, dagger.Lazy<app.pref.di.Prefs> prefs) {
            instance.prefs = prefs;
    }

    public static void injectReservationController(RequestViewModel instance, ReservationRepository reservationController) {
            instance.reservationController = reservationController;
    }
}
