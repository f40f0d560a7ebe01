/*
 * Populates a FullScreenImageActivity with its dependencies, reading eight providers in a fixed
 * order. The view model factory, BundleExtras, Context, a DebugErrorHandler and a Lazy AccountPref
 * go through the static helpers of app.di.BaseActivityInjector. A second DebugErrorHandler, a
 * ToastErrorHandler and the FullScreenImageViewModel are then written straight into the activity's
 * own fields by the static methods below. Only AccountPref is deferred; everything else is
 * resolved during the call.
 */
package app.fullscreen.factory;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.pref.AccountPref;
import app.di.BaseActivityInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.image.FullScreenImageActivity;
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel;

public final class FullScreenImageActivityMembersInjector implements MembersInjector<FullScreenImageActivity> {
	public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;
	public final Provider<BundleExtras> intentExtractorProvider;
	public final Provider<Context> appContextProvider;
	public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
	public final Provider<AccountPref> accountPrefProvider;
	/**
	 * Feeds the activity's own logErrorFunctions field, unlike logErrorFunctionsProvider, which
	 * goes to BaseActivityInjector.injectLogErrorFunctions0; both supply DebugErrorHandler values.
	 */
	public final Provider<DebugErrorHandler> logErrorFunctionsInjectProvider;
	public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
	public final Provider<FullScreenImageViewModel> viewModelProvider;

	public FullScreenImageActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<AccountPref> accountPrefProvider, Provider<DebugErrorHandler> logErrorFunctionsInjectProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<FullScreenImageViewModel> viewModelProvider) {
		this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
		this.intentExtractorProvider = intentExtractorProvider;
		this.appContextProvider = appContextProvider;
		this.logErrorFunctionsProvider = logErrorFunctionsProvider;
		this.accountPrefProvider = accountPrefProvider;
		this.logErrorFunctionsInjectProvider = logErrorFunctionsInjectProvider;
		this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
		this.viewModelProvider = viewModelProvider;
	}

	public static MembersInjector<FullScreenImageActivity> create(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider, Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<AccountPref> accountPrefProvider, Provider<DebugErrorHandler> logErrorFunctionsInjectProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<FullScreenImageViewModel> viewModelProvider) {
		return new FullScreenImageActivityMembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, logErrorFunctionsProvider, accountPrefProvider, logErrorFunctionsInjectProvider, dialogErrorFunctionsProvider, viewModelProvider);
	}

	@Override
	public void injectMembers(FullScreenImageActivity instance) {
		// Providers are read one at a time, so if one throws, the fields after it stay unset and
		// those before it keep their new values.
		BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
		BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
		BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
		BaseActivityInjector.injectLogErrorFunctions0(instance, logErrorFunctionsProvider.get());
		// Wrapping in DoubleCheck.lazy means AccountPref is not created during injection; the
		// first get() on the Lazy reads the provider once and caches the result.
		BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPrefProvider));
		injectLogErrorFunctions(instance, logErrorFunctionsInjectProvider.get());
		injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
		// The view model is pulled directly from viewModelProvider, not created through the
		// ViewModelProvider.Factory injected at the start of this method.
		injectViewModel(instance, viewModelProvider.get());
	}

	public static void injectLogErrorFunctions(FullScreenImageActivity instance, DebugErrorHandler logErrorFunctions) {
		instance.logErrorFunctions = logErrorFunctions;
	}

	public static void injectDialogErrorFunctions(FullScreenImageActivity instance, ToastErrorHandler dialogErrorFunctions) {
		instance.dialogErrorFunctions = dialogErrorFunctions;
	}

	/**
	 * Static, so a caller can set the field without an injector instance; it overwrites any view
	 * model the activity already holds.
	 */
	public static void injectViewModel(FullScreenImageActivity instance, FullScreenImageViewModel viewModel) {
		instance.viewModel = viewModel;
	}
}
