/*
 * Supplies ContextSupplier from ErrorFunctionsModule with no inputs of its own: get() forwards to
 * the static helper, which calls the module and throws if it returns null.
 */
package app.feature.webview;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContextSupplierFactoryForSetting implements Provider {
    public final ErrorFunctionsModule module;

    public ProvideContextSupplierFactoryForSetting(ErrorFunctionsModule module) {
        this.module = module;
    }

    public static ProvideContextSupplierFactoryForSetting create(ErrorFunctionsModule module) {
        return new ProvideContextSupplierFactoryForSetting(module);
    }

    /**
     * The module is asked on each call; nothing is stored here between calls, so any reuse is up
     * to the module.
     */
    public static ContextSupplier provideContextSupplier(ErrorFunctionsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
    }

    @Override
    public ContextSupplier get() {
        return provideContextSupplier(module);
    }
}
