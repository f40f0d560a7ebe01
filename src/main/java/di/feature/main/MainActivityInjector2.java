/*
 * Fills the injectable fields of a MainActivity from eight providers. The first five values go to
 * superclass fields through app.di.BaseActivityInjector, and the last three go to fields declared
 * on MainActivity via the static setters below. Two separate DebugErrorHandler providers are kept.
 * The primary one feeds the superclass field and the secondary one feeds MainActivity's own
 * logErrorFunctions, so the two fields can hold different instances depending on how the providers
 * are scoped.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.MainViewModel;

import android.content.Context;

import kr.mellevo.pairing.owner.feature.main.MainActivity;

/**
 * {@link MainActivity} 의 멤버를 주입하기 위해 사용됩니다.
 */
public final class MainActivityInjector2 implements dagger.MembersInjector<MainActivity> {

    public final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory;

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractor;

    public final javax.inject.Provider<Context> appContext;

    /**
     * Feeds the superclass error-log field through injectLogErrorFunctions0.
     */
    public final javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsPrimary;

    /**
     * Injected as a Lazy, so the account preference is resolved only when the activity first reads
     * it.
     */
    public final javax.inject.Provider<app.pref.AccountPref> accountPref;

    /**
     * Feeds MainActivity's own logErrorFunctions. It is a distinct provider from
     * logErrorFunctionsPrimary even though both yield DebugErrorHandler.
     */
    public final javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsSecondary;

    public final javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions;

    public final javax.inject.Provider<MainViewModel> viewModel;

    public MainActivityInjector2(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory, javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsPrimary, javax.inject.Provider<app.pref.AccountPref> accountPref, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsSecondary, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<MainViewModel> viewModel) {
        this.viewModelProviderFactory = viewModelProviderFactory;

        this.intentExtractor = intentExtractor;

        this.appContext = appContext;

        this.logErrorFunctionsPrimary = logErrorFunctionsPrimary;

        this.accountPref = accountPref;

        this.logErrorFunctionsSecondary = logErrorFunctionsSecondary;

        this.dialogErrorFunctions = dialogErrorFunctions;

        this.viewModel = viewModel;
    }

    /**
     * Superclass fields are filled before subclass fields. If any provider throws, the fields
     * after it stay unset.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        app.di.BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactory.get());
        app.di.BaseActivityInjector.injectIntentExtractor(instance, intentExtractor.get());
        app.di.BaseActivityInjector.injectAppContext(instance, appContext.get());
        app.di.BaseActivityInjector.injectLogErrorFunctions0(instance, logErrorFunctionsPrimary.get());
        // Wrapping the provider in DoubleCheck.lazy defers creating AccountPref and memoizes it,
        // so repeated get() calls on the injected Lazy return one instance.
        app.di.BaseActivityInjector.injectAccountPref0(instance, dagger.internal.DoubleCheck.lazy(accountPref));
        injectLogErrorFunctions(instance, logErrorFunctionsSecondary.get());
        injectDialogErrorFunctions(instance, dialogErrorFunctions.get());
        injectViewModel(instance, viewModel.get());
    }

    /**
     * Argument order must match the constructor exactly. The primary and secondary error-log
     * providers share a type, so swapping them would still compile.
     */
    public static dagger.MembersInjector<MainActivity> create(javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelProviderFactory, javax.inject.Provider<app.bundle.BundleExtras> intentExtractor, javax.inject.Provider<Context> appContext, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsPrimary, javax.inject.Provider<app.pref.AccountPref> accountPref, javax.inject.Provider<app.chat.ui.DebugErrorHandler> logErrorFunctionsSecondary, javax.inject.Provider<app.chat.ui.ToastErrorHandler> dialogErrorFunctions, javax.inject.Provider<MainViewModel> viewModel) {
        return new MainActivityInjector2(viewModelProviderFactory, intentExtractor, appContext, logErrorFunctionsPrimary, accountPref, logErrorFunctionsSecondary, dialogErrorFunctions, viewModel);
    }

    /**
     * Plain field assignment with no null check; the activity fields must stay visible to this
     * package.
     */
    public static void injectDialogErrorFunctions(MainActivity instance, app.chat.ui.ToastErrorHandler dialogErrorFunctions) {
            instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(MainActivity instance, app.chat.ui.DebugErrorHandler logErrorFunctions) {
            instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
            instance.viewModel = viewModel;
    }
}
