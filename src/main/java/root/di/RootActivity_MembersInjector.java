/*
 * Fills a RootActivity's injectable fields from nine Dagger providers set at construction.
 * injectMembers writes the five base-activity members through BaseActivityInjector, with
 * AccountPref as a Lazy. It then sets RootActivity's own log handler, dialog handler, activity
 * tracker and view model through the static setters. Compared with the hold activity injector, it
 * adds only the ActivityTracker step.
 */
package root.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseActivityInjector;
import app.chat.connection.ActivityTracker;
import app.pref.AccountPref;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.bundle.BundleExtras;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.launch.root.RootActivity;
import kr.mellevo.pairing.owner.feature.launch.root.RootViewModel;

public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {

    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    /**
     * This is one of two DebugErrorHandler providers. This one goes to the base-class
     * injectLogErrorFunctions0, and errorLogFunctionsProvider goes to
     * RootActivity.logErrorFunctions, so the two fields can differ.
     */
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<AccountPref> accountPrefProvider;

    public final Provider<DebugErrorHandler> errorLogFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    /**
     * Resolved eagerly on each injectMembers call and stored in activityController.
     */
    public final Provider<ActivityTracker> activityControllerProvider;

    public final Provider<RootViewModel> rootViewModelProvider;

    public RootActivity_MembersInjector(final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, final Provider<BundleExtras> intentExtractorProvider,
            final Provider<Context> appContextProvider, final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<AccountPref> accountPrefProvider,
            final Provider<DebugErrorHandler> errorLogFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<ActivityTracker> activityControllerProvider,
            final Provider<RootViewModel> rootViewModelProvider) {
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.accountPrefProvider = accountPrefProvider;
        this.errorLogFunctionsProvider = errorLogFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.activityControllerProvider = activityControllerProvider;
        this.rootViewModelProvider = rootViewModelProvider;
    }

    /**
     * Parameter order must match the constructor. The two DebugErrorHandler arguments are
     * interchangeable to the type checker, so swapping them compiles but sends each handler to the
     * wrong field.
     */
    public static MembersInjector<RootActivity> create(final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, final Provider<BundleExtras> intentExtractorProvider,
            final Provider<Context> appContextProvider, final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<AccountPref> accountPrefProvider,
            final Provider<DebugErrorHandler> errorLogFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<ActivityTracker> activityControllerProvider,
            final Provider<RootViewModel> rootViewModelProvider) {
        return new RootActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, accountPrefProvider, errorLogFunctionsProvider,
                dialogErrorFunctionsProvider, activityControllerProvider, rootViewModelProvider);
    }

    public static void injectActivityController(final RootActivity instance, final ActivityTracker activityController) {
        instance.activityController = activityController;
    }

    public static void injectDialogErrorFunctions(final RootActivity instance, final ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(final RootActivity instance, final DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(final RootActivity instance, final RootViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Base-class members come first and the view model last. A provider that throws leaves every
     * later field, including viewModel, unset.
     */
    @Override
    public void injectMembers(final RootActivity instance) {
        BaseActivityInjector.injectViewModelProviderFactory(instance, this.viewModelProviderFactoryProvider.get());
        BaseActivityInjector.injectIntentExtractor(instance, this.intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, this.appContextProvider.get());
        BaseActivityInjector.injectLogErrorFunctions0(instance, this.logErrorFunctionsProvider.get());
        // AccountPref is deferred. The provider is not called until the activity's first get() on
        // this Lazy, and that first result is cached.
        BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(this.accountPrefProvider));
        injectLogErrorFunctions(instance, this.errorLogFunctionsProvider.get());
        injectDialogErrorFunctions(instance, this.dialogErrorFunctionsProvider.get());
        // Unlike AccountPref, the tracker is resolved now, so any error building it surfaces
        // during injection.
        injectActivityController(instance, this.activityControllerProvider.get());
        injectViewModel(instance, this.rootViewModelProvider.get());
    }
}
