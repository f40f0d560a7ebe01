/*
 * Obtains an ErrorHandler from ErrorHandlingModule.provideApi2ErrorFunctions. It passes
 * SignOutManager as a Lazy, so the module receives a handle rather than a resolved instance. The
 * result must be non-null, or a NullPointerException is thrown.
 */
package app.fullscreen.factory;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageApi2ErrorFunctionsFactory implements Provider<ErrorHandler> {
	public final ErrorHandlingModule imageErrorFunctionsModule;
	public final Provider<SignOutManager> applicationControllerProvider;

	public ImageApi2ErrorFunctionsFactory(ErrorHandlingModule imageErrorFunctionsModule, Provider<SignOutManager> applicationControllerProvider) {
		this.imageErrorFunctionsModule = imageErrorFunctionsModule;
		this.applicationControllerProvider = applicationControllerProvider;
	}

	public static ImageApi2ErrorFunctionsFactory create(ErrorHandlingModule imageErrorFunctionsModule, Provider<SignOutManager> applicationControllerProvider) {
		return new ImageApi2ErrorFunctionsFactory(imageErrorFunctionsModule, applicationControllerProvider);
	}

	@Override
	public ErrorHandler get() {
		// Each get() builds a fresh DoubleCheck Lazy over the provider, so separate handlers share
		// no cache through this Lazy; within one Lazy the provider runs once, on first use.
		return provideApi2ErrorFunctions(imageErrorFunctionsModule, DoubleCheck.lazy(applicationControllerProvider));
	}

	public static ErrorHandler provideApi2ErrorFunctions(ErrorHandlingModule instance, Lazy<SignOutManager> applicationController) {
		return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(applicationController));
	}
}
