/*
 * Provides a ToastErrorHandler by calling HoldFunctionsModule.provideDialogErrorFunctions on every
 * get(), with no caching in this class.
 */
package hold.di;

import app.chat.ui.ToastErrorHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoldDialogErrorFunctionsFactory implements Provider<ToastErrorHandler> {

    public final HoldFunctionsModule module;

    public HoldDialogErrorFunctionsFactory(final HoldFunctionsModule module) {
        this.module = module;
    }

    public static HoldDialogErrorFunctionsFactory create(final HoldFunctionsModule module) {
        return new HoldDialogErrorFunctionsFactory(module);
    }

    public static ToastErrorHandler provideDialogErrorFunctions(final HoldFunctionsModule instance) {
        // A null result from the module method becomes a NullPointerException here rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(this.module);
    }
}
