/*
 * Delegates each get() to ErrorHandlingModule.provideContextSupplier, with no caching in between.
 * A null result becomes a NullPointerException instead of being handed to the caller.
 */
package app.signin.di;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSupplierProvider implements Provider<ContextSupplier> {
    public final ErrorHandlingModule module;

    public ContextSupplierProvider(ErrorHandlingModule module) {
        this.module = module;
    }

    public static ContextSupplierProvider create(ErrorHandlingModule module) {
        return new ContextSupplierProvider(module);
    }

    /**
     * Public and static, so the module method can be called without building this provider.
     */
    public static ContextSupplier provideContextSupplier(ErrorHandlingModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(module);
    }
}
