/*
 * Supplies ContextSupplier from ErrorModule: get() forwards to a static helper that calls the
 * module and throws if it returns null.
 */
package app.revenue.inject;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextSupplierFactory implements Provider {
    public final ErrorModule module;

    public ProvideContextSupplierFactory(ErrorModule module) {
        this.module = module;
    }

    public static ProvideContextSupplierFactory create(ErrorModule module) {
        return new ProvideContextSupplierFactory(module);
    }

    /**
     * No state besides the module, so each call asks the module again and any reuse is decided
     * there.
     */
    public static ContextSupplier provideContextSupplier(ErrorModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(module);
    }
}
