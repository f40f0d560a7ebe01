/*
 * Provides a ContextSupplier by calling HoldFunctionsModule.provideContextSupplier on every get(),
 * with no caching in this class.
 */
package hold.di;

import app.bundle.ContextSupplier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoldContextSupplierFactory implements Provider<ContextSupplier> {

    public final HoldFunctionsModule module;

    public HoldContextSupplierFactory(final HoldFunctionsModule module) {
        this.module = module;
    }

    public static HoldContextSupplierFactory create(final HoldFunctionsModule module) {
        return new HoldContextSupplierFactory(module);
    }

    public static ContextSupplier provideContextSupplier(final HoldFunctionsModule instance) {
        // A null result from the module method becomes a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(this.module);
    }
}
