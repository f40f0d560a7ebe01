/*
 * Supplies a ContextSupplier for the main screen by calling ErrorHandlingModule on each get(). The
 * provider holds no cached value, so every call reaches the module.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule;

@SuppressWarnings("unused" )
public final class MainContextSupplierProvider implements javax.inject.Provider {

    public final ErrorHandlingModule module;

    public MainContextSupplierProvider(ErrorHandlingModule module) {
        this.module = module;
    }

    @Override
    public app.bundle.ContextSupplier get() {
        return provideContextSupplier(module);
    }

    public static MainContextSupplierProvider create(ErrorHandlingModule module) {
        return new MainContextSupplierProvider(module);
    }

    /**
     * Turns a null from the module into a NullPointerException at provision time.
     */
    public static app.bundle.ContextSupplier provideContextSupplier(ErrorHandlingModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }
}
