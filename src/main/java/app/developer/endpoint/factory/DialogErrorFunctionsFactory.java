/*
 * Yields the ToastErrorHandler built by ErrorModule.provideDialogErrorFunctions; the static
 * provideDialogErrorFunctions does the work, so it can be called without a factory instance, and
 * get() just forwards the stored module to it.
 */
package app.developer.endpoint.factory;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {
	public final ErrorModule errorFunctionsModule;

	public DialogErrorFunctionsFactory(ErrorModule errorFunctionsModule) {
		this.errorFunctionsModule = errorFunctionsModule;
	}

	public static DialogErrorFunctionsFactory create(ErrorModule errorFunctionsModule) {
		return new DialogErrorFunctionsFactory(errorFunctionsModule);
	}

	@Override
	public ToastErrorHandler get() {
		return provideDialogErrorFunctions(errorFunctionsModule);
	}

	public static ToastErrorHandler provideDialogErrorFunctions(ErrorModule instance) {
		// A null from the module fails here with a NullPointerException instead of reaching an
		// injected field.
		return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
	}
}
