/*
 * Hands out the ToastErrorHandler from ErrorHandlingModule.provideDialogErrorFunctions. The static
 * method carries the logic so it can run without a factory instance, and get() just passes in the
 * module captured at construction.
 */
package app.fullscreen.factory;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageDialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {
	public final ErrorHandlingModule imageErrorFunctionsModule;

	public ImageDialogErrorFunctionsFactory(ErrorHandlingModule imageErrorFunctionsModule) {
		this.imageErrorFunctionsModule = imageErrorFunctionsModule;
	}

	public static ImageDialogErrorFunctionsFactory create(ErrorHandlingModule imageErrorFunctionsModule) {
		return new ImageDialogErrorFunctionsFactory(imageErrorFunctionsModule);
	}

	@Override
	public ToastErrorHandler get() {
		return provideDialogErrorFunctions(imageErrorFunctionsModule);
	}

	public static ToastErrorHandler provideDialogErrorFunctions(ErrorHandlingModule instance) {
		// checkNotNullFromProvides passes a non-null handler through unchanged and throws a
		// NullPointerException on null, so injected fields never receive null from here.
		return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
	}
}
