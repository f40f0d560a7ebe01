/*
 * Supplies the ToastErrorHandler from ErrorModule: get() and the static helper share one path that
 * calls the module and rejects a null result.
 */
package app.revenue.inject;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDialogErrorFunctionsFactory implements Provider {
    public final ErrorModule module;

    public ProvideDialogErrorFunctionsFactory(ErrorModule module) {
        this.module = module;
    }

    public static ProvideDialogErrorFunctionsFactory create(ErrorModule module) {
        return new ProvideDialogErrorFunctionsFactory(module);
    }

    /**
     * Takes the module as a parameter so it can run without a factory instance; nothing is cached
     * here.
     */
    public static ToastErrorHandler provideDialogErrorFunctions(ErrorModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }
}
