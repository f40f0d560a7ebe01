/*
 * Supplies the ContextSupplier that ErrorHandlingModule.provideContextSupplier returns. get()
 * forwards the stored module to the static method, which asks the module on every call and turns a
 * null answer into a NullPointerException.
 */
package app.fullscreen.factory;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageContextSupplierFactory implements Provider<ContextSupplier> {
	public final ErrorHandlingModule imageErrorFunctionsModule;

	public ImageContextSupplierFactory(ErrorHandlingModule imageErrorFunctionsModule) {
		this.imageErrorFunctionsModule = imageErrorFunctionsModule;
	}

	public static ImageContextSupplierFactory create(ErrorHandlingModule imageErrorFunctionsModule) {
		return new ImageContextSupplierFactory(imageErrorFunctionsModule);
	}

	@Override
	public ContextSupplier get() {
		return provideContextSupplier(imageErrorFunctionsModule);
	}

	public static ContextSupplier provideContextSupplier(ErrorHandlingModule instance) {
		// The module method takes no arguments, so this provider has no dependencies to resolve
		// first.
		return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
	}
}
