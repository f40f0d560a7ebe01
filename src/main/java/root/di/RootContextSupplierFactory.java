/*
 * Provides a ContextSupplier by calling RootFunctionsModule.provideContextSupplier on every get(),
 * with no caching in this class.
 */
package root.di;

import app.bundle.ContextSupplier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootContextSupplierFactory implements Provider<ContextSupplier> {

    public final RootFunctionsModule module;

    public RootContextSupplierFactory(final RootFunctionsModule module) {
        this.module = module;
    }

    public static RootContextSupplierFactory create(final RootFunctionsModule module) {
        return new RootContextSupplierFactory(module);
    }

    public static ContextSupplier provideContextSupplier(final RootFunctionsModule instance) {
        // A null result from the module method becomes a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(this.module);
    }
}
