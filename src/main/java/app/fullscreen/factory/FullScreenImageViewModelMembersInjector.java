/*
 * Injects a FullScreenImageViewModel with six dependencies. BundleExtras and Context go through
 * the helpers in app.viewmodel.inject.BaseActivityInjector. Prefs, a DebugErrorHandler, a
 * ToastErrorHandler and an ErrorHandler are then written to the view model's own fields by the
 * static methods in this class. Prefs is the only value wrapped in a Lazy, so it is not built
 * until the view model first asks for it.
 */
package app.fullscreen.factory;

import android.content.Context;

import app.bundle.BundleExtras;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.pref.di.Prefs;
import app.viewmodel.inject.BaseActivityInjector;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.image.FullScreenImageViewModel;

public final class FullScreenImageViewModelMembersInjector implements MembersInjector<FullScreenImageViewModel> {
	public final Provider<BundleExtras> intentExtractorProvider;
	public final Provider<Context> appContextProvider;
	public final Provider<Prefs> prefsProvider;
	public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
	public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
	public final Provider<ErrorHandler> api2ErrorFunctionsProvider;

	public FullScreenImageViewModelMembersInjector(Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<Prefs> prefsProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<ErrorHandler> api2ErrorFunctionsProvider) {
		this.intentExtractorProvider = intentExtractorProvider;
		this.appContextProvider = appContextProvider;
		this.prefsProvider = prefsProvider;
		this.logErrorFunctionsProvider = logErrorFunctionsProvider;
		this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
		this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
	}

	public static MembersInjector<FullScreenImageViewModel> create(Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<Prefs> prefsProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<ErrorHandler> api2ErrorFunctionsProvider) {
		return new FullScreenImageViewModelMembersInjector(intentExtractorProvider, appContextProvider, prefsProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider);
	}

	@Override
	public void injectMembers(FullScreenImageViewModel instance) {
		// The helper-set fields are filled before the view model's own fields; an exception from
		// any provider leaves the remaining fields untouched.
		BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
		BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
		// DoubleCheck.lazy gives a Lazy that calls prefsProvider at most once, on its first get(),
		// and returns that instance afterwards.
		injectPrefs(instance, DoubleCheck.lazy(prefsProvider));
		injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
		injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
		// Each injectMembers call resolves the error handlers anew from their providers; whether
		// they are shared instances depends on those providers.
		injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
	}

	/**
	 * The field receives the Lazy, not Prefs itself, so the view model must call get() on it.
	 */
	public static void injectPrefs(FullScreenImageViewModel instance, Lazy<Prefs> prefs) {
		instance.prefs = prefs;
	}

	public static void injectLogErrorFunctions(FullScreenImageViewModel instance, DebugErrorHandler logErrorFunctions) {
		instance.logErrorFunctions = logErrorFunctions;
	}

	public static void injectDialogErrorFunctions(FullScreenImageViewModel instance, ToastErrorHandler dialogErrorFunctions) {
		instance.dialogErrorFunctions = dialogErrorFunctions;
	}

	public static void injectApi2ErrorFunctions(FullScreenImageViewModel instance, ErrorHandler api2ErrorFunctions) {
		instance.api2ErrorFunctions = api2ErrorFunctions;
	}
}
