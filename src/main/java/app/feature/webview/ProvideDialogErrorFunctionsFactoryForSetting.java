/*
 * Supplies the ToastErrorHandler from ErrorFunctionsModule: get() delegates to a static helper
 * that calls the module with no arguments and throws rather than return null.
 */
package app.feature.webview;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDialogErrorFunctionsFactoryForSetting implements Provider {
    public final ErrorFunctionsModule module;

    public ProvideDialogErrorFunctionsFactoryForSetting(ErrorFunctionsModule module) {
        this.module = module;
    }

    public static ProvideDialogErrorFunctionsFactoryForSetting create(ErrorFunctionsModule module) {
        return new ProvideDialogErrorFunctionsFactoryForSetting(module);
    }

    /**
     * Usable without an instance because it takes the module directly; no result is kept, so
     * caching is up to the module or the caller.
     */
    public static ToastErrorHandler provideDialogErrorFunctions(ErrorFunctionsModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }
}
