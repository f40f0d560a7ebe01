/*
 * Hands out the ContextSupplier returned by ErrorModule.provideContextSupplier and needs no inputs
 * of its own; get() asks the module afresh each time, and a null from the module becomes a
 * NullPointerException.
 */
package app.developer.endpoint.factory;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSupplierFactory implements Provider<ContextSupplier> {
	public final ErrorModule errorFunctionsModule;

	public ContextSupplierFactory(ErrorModule errorFunctionsModule) {
		this.errorFunctionsModule = errorFunctionsModule;
	}

	public static ContextSupplierFactory create(ErrorModule errorFunctionsModule) {
		return new ContextSupplierFactory(errorFunctionsModule);
	}

	@Override
	public ContextSupplier get() {
		return provideContextSupplier(errorFunctionsModule);
	}

	public static ContextSupplier provideContextSupplier(ErrorModule instance) {
		// checkNotNullFromProvides returns its argument unchanged when it is non-null, so callers
		// can rely on getting a supplier.
		return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
	}
}
