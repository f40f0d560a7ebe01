/*
 * Sets the injectable fields of an EndpointViewModel from eight providers. injectMembers first
 * passes BundleExtras and Context to the static helpers of
 * app.viewmodel.inject.BaseActivityInjector. It then assigns the remaining six fields through this
 * class's static methods, each of which writes one field of the view model directly. DeveloperPref
 * arrives as a Lazy; every other value is obtained from its provider during the call. The
 * per-field static methods allow one field to be set on its own without an injector instance.
 */
package app.developer.endpoint.factory;

import android.content.Context;

import app.bundle.BundleExtras;
import app.chat.connection.DebugEndpointDictionaryRepository;
import app.chat.connection.SignOutManager;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.pref.DeveloperPref;
import app.viewmodel.inject.BaseActivityInjector;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.feature.developer.endpoint.EndpointViewModel;

public final class EndpointViewModelMembersInjector implements MembersInjector<EndpointViewModel> {
	public final Provider<BundleExtras> intentExtractorProvider;
	public final Provider<Context> appContextProvider;
	public final Provider<DeveloperPref> developerPrefProvider;
	public final Provider<DebugErrorHandler> logErrorFunctionsProvider;
	public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
	/**
	 * Provider for the view model's api2ErrorFunctions field; it is read once on each
	 * injectMembers call.
	 */
	public final Provider<ErrorHandler> api2ErrorFunctionsProvider;
	public final Provider<SignOutManager> applicationControllerProvider;
	public final Provider<DebugEndpointDictionaryRepository> debugInfoControllerProvider;

	public EndpointViewModelMembersInjector(Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<DeveloperPref> developerPrefProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<ErrorHandler> api2ErrorFunctionsProvider, Provider<SignOutManager> applicationControllerProvider, Provider<DebugEndpointDictionaryRepository> debugInfoControllerProvider) {
		this.intentExtractorProvider = intentExtractorProvider;
		this.appContextProvider = appContextProvider;
		this.developerPrefProvider = developerPrefProvider;
		this.logErrorFunctionsProvider = logErrorFunctionsProvider;
		this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
		this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
		this.applicationControllerProvider = applicationControllerProvider;
		this.debugInfoControllerProvider = debugInfoControllerProvider;
	}

	public static MembersInjector<EndpointViewModel> create(Provider<BundleExtras> intentExtractorProvider, Provider<Context> appContextProvider, Provider<DeveloperPref> developerPrefProvider, Provider<DebugErrorHandler> logErrorFunctionsProvider, Provider<ToastErrorHandler> dialogErrorFunctionsProvider, Provider<ErrorHandler> api2ErrorFunctionsProvider, Provider<SignOutManager> applicationControllerProvider, Provider<DebugEndpointDictionaryRepository> debugInfoControllerProvider) {
		return new EndpointViewModelMembersInjector(intentExtractorProvider, appContextProvider, developerPrefProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider, applicationControllerProvider, debugInfoControllerProvider);
	}

	@Override
	public void injectMembers(EndpointViewModel instance) {
		// This BaseActivityInjector is the one in app.viewmodel.inject, whose helpers here accept
		// the view model; it is a different class from the app.di one used by the activity
		// injectors.
		BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
		BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
		// The Lazy defers reading developerPrefProvider until the view model first calls get();
		// DoubleCheck then keeps that one instance for all later calls.
		injectDeveloperPref(instance, DoubleCheck.lazy(developerPrefProvider));
		injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
		injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
		injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
		// SignOutManager is resolved eagerly here, unlike DeveloperPref, so its provider runs on
		// every injectMembers call.
		injectApplicationController(instance, applicationControllerProvider.get());
		// A failure in any earlier provider stops the sequence before this line, leaving this
		// field and any other later ones unset.
		injectDebugInfoController(instance, debugInfoControllerProvider.get());
	}

	/**
	 * Stores the Lazy itself, so code in the view model must call get() on it to reach the
	 * DeveloperPref.
	 */
	public static void injectDeveloperPref(EndpointViewModel instance, Lazy<DeveloperPref> developerPref) {
		instance.developerPref = developerPref;
	}

	public static void injectLogErrorFunctions(EndpointViewModel instance, DebugErrorHandler logErrorFunctions) {
		instance.logErrorFunctions = logErrorFunctions;
	}

	public static void injectDialogErrorFunctions(EndpointViewModel instance, ToastErrorHandler dialogErrorFunctions) {
		instance.dialogErrorFunctions = dialogErrorFunctions;
	}

	public static void injectApi2ErrorFunctions(EndpointViewModel instance, ErrorHandler api2ErrorFunctions) {
		instance.api2ErrorFunctions = api2ErrorFunctions;
	}

	public static void injectApplicationController(EndpointViewModel instance, SignOutManager applicationController) {
		instance.applicationController = applicationController;
	}

	public static void injectDebugInfoController(EndpointViewModel instance, DebugEndpointDictionaryRepository debugInfoController) {
		instance.debugInfoController = debugInfoController;
	}
}
