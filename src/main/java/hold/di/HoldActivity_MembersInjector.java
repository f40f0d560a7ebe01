/*
 * Fills the injectable fields of a HoldActivity from eight Dagger providers, which are fixed when
 * the injector is built. Each injectMembers call asks every provider once, except the AccountPref
 * one, which is wrapped in a Lazy. Fields on the base activity are written first through
 * BaseActivityInjector, and then the three HoldActivity fields are set through this class's public
 * static setters, each of which writes a single field.
 */
package hold.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.di.BaseActivityInjector;
import app.pref.AccountPref;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.bundle.BundleExtras;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.launch.hold.HoldActivity;

public final class HoldActivity_MembersInjector implements MembersInjector<HoldActivity> {

    public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<Context> appContextProvider;

    /**
     * This class keeps two separate DebugErrorHandler providers. This one feeds the base-class
     * setter injectLogErrorFunctions0, while errorLogFunctionsProvider feeds HoldActivity's own
     * logErrorFunctions field, so the two fields can hold different objects depending on each
     * binding.
     */
    public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

    public final Provider<AccountPref> accountPrefProvider;

    public final Provider<DebugErrorHandler> errorLogFunctionsProvider;

    public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

    /**
     * Supplies HoldActivity.viewModel. It is queried on every injectMembers call.
     */
    public final Provider<HoldViewModel> holdViewModelProvider;

    public HoldActivity_MembersInjector(final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, final Provider<BundleExtras> intentExtractorProvider,
            final Provider<Context> appContextProvider, final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<AccountPref> accountPrefProvider,
            final Provider<DebugErrorHandler> errorLogFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<HoldViewModel> holdViewModelProvider) {
        this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
        this.intentExtractorProvider = intentExtractorProvider;
        this.appContextProvider = appContextProvider;
        this.logErrorFunctionsProvider = logErrorFunctionsProvider;
        this.accountPrefProvider = accountPrefProvider;
        this.errorLogFunctionsProvider = errorLogFunctionsProvider;
        this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
        this.holdViewModelProvider = holdViewModelProvider;
    }

    /**
     * Arguments must follow the field order exactly, because two of them share the
     * DebugErrorHandler type and a swap would still compile.
     */
    public static MembersInjector<HoldActivity> create(final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, final Provider<BundleExtras> intentExtractorProvider,
            final Provider<Context> appContextProvider, final Provider<DebugErrorHandler> logErrorFunctionsProvider, final Provider<AccountPref> accountPrefProvider,
            final Provider<DebugErrorHandler> errorLogFunctionsProvider, final Provider<ToastErrorHandler> dialogErrorFunctionsProvider, final Provider<HoldViewModel> holdViewModelProvider) {
        return new HoldActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, accountPrefProvider, errorLogFunctionsProvider,
                dialogErrorFunctionsProvider, holdViewModelProvider);
    }

    public static void injectDialogErrorFunctions(final HoldActivity instance, final ToastErrorHandler dialogErrorFunctions) {
        instance.dialogErrorFunctions = dialogErrorFunctions;
    }

    public static void injectLogErrorFunctions(final HoldActivity instance, final DebugErrorHandler logErrorFunctions) {
        instance.logErrorFunctions = logErrorFunctions;
    }

    public static void injectViewModel(final HoldActivity instance, final HoldViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Base-class members are set before subclass fields. If a provider throws, injection stops
     * part way and every later field is left unset.
     */
    @Override
    public void injectMembers(final HoldActivity instance) {
        BaseActivityInjector.injectViewModelProviderFactory(instance, this.viewModelProviderFactoryProvider.get());
        BaseActivityInjector.injectIntentExtractor(instance, this.intentExtractorProvider.get());
        BaseActivityInjector.injectAppContext(instance, this.appContextProvider.get());
        BaseActivityInjector.injectLogErrorFunctions0(instance, this.logErrorFunctionsProvider.get());
        // AccountPref arrives as a DoubleCheck Lazy, so the provider runs only on the activity's
        // first get(), and that result is cached for later get() calls. A new Lazy is built for
        // each injectMembers call.
        BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(this.accountPrefProvider));
        injectLogErrorFunctions(instance, this.errorLogFunctionsProvider.get());
        injectDialogErrorFunctions(instance, this.dialogErrorFunctionsProvider.get());
        injectViewModel(instance, this.holdViewModelProvider.get());
    }
}
