/*
 * Supplies an ErrorHandler by asking ErrorModule.provideApi2ErrorFunctions for one. It passes
 * SignOutManager to the module as a Lazy, not as a resolved instance. A null result from the
 * module is rejected with a NullPointerException.
 */
package app.developer.endpoint.factory;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api2ErrorFunctionsFactory implements Provider<ErrorHandler> {
	public final ErrorModule errorFunctionsModule;
	public final Provider<SignOutManager> applicationControllerProvider;

	public Api2ErrorFunctionsFactory(ErrorModule errorFunctionsModule, Provider<SignOutManager> applicationControllerProvider) {
		this.errorFunctionsModule = errorFunctionsModule;
		this.applicationControllerProvider = applicationControllerProvider;
	}

	public static Api2ErrorFunctionsFactory create(ErrorModule errorFunctionsModule, Provider<SignOutManager> applicationControllerProvider) {
		return new Api2ErrorFunctionsFactory(errorFunctionsModule, applicationControllerProvider);
	}

	@Override
	public ErrorHandler get() {
		// DoubleCheck.lazy wraps the provider, so SignOutManager is only obtained when the handler
		// first calls get() on the Lazy, and that instance is then cached; each call to this get()
		// makes a new Lazy and asks the module again.
		return provideApi2ErrorFunctions(errorFunctionsModule, DoubleCheck.lazy(applicationControllerProvider));
	}

	public static ErrorHandler provideApi2ErrorFunctions(ErrorModule instance, Lazy<SignOutManager> applicationController) {
		return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(applicationController));
	}
}
