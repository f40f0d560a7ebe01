/*
 * Delegates every get() to ErrorModule.provideContextSupplier and caches nothing. A null from the
 * module becomes a NullPointerException instead of being injected.
 */
package app.pairing.terms.ui;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSupplierProvider implements Provider<ContextSupplier> {
    public final ErrorModule module;

    public ContextSupplierProvider(ErrorModule module) {
        this.module = module;
    }

    public static ContextSupplierProvider create(ErrorModule module) {
        return new ContextSupplierProvider(module);
    }

    /**
     * Public and static, so the module method can be called without creating this provider.
     */
    public static ContextSupplier provideContextSupplier(ErrorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(module);
    }
}
