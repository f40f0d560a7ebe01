/*
 * Provides a ToastErrorHandler by calling RootFunctionsModule.provideDialogErrorFunctions on every
 * get(), with no caching in this class.
 */
package root.di;

import app.chat.ui.ToastErrorHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootDialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {

    public final RootFunctionsModule module;

    public RootDialogErrorFunctionsFactory(final RootFunctionsModule module) {
        this.module = module;
    }

    public static RootDialogErrorFunctionsFactory create(final RootFunctionsModule module) {
        return new RootDialogErrorFunctionsFactory(module);
    }

    public static ToastErrorHandler provideDialogErrorFunctions(final RootFunctionsModule instance) {
        // A null result from the module method becomes a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(this.module);
    }
}
