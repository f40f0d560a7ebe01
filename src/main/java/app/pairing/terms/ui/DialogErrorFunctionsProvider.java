/*
 * Provides the ToastErrorHandler by passing each get() to ErrorModule.provideDialogErrorFunctions.
 * Nothing is cached here, so whether callers share one handler depends on the module or on scoping
 * around this provider.
 */
package app.pairing.terms.ui;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogErrorFunctionsProvider implements Provider<ToastErrorHandler> {
    public final ErrorModule module;

    public DialogErrorFunctionsProvider(ErrorModule module) {
        this.module = module;
    }

    public static DialogErrorFunctionsProvider create(ErrorModule module) {
        return new DialogErrorFunctionsProvider(module);
    }

    /**
     * A null from the module raises NullPointerException here.
     */
    public static ToastErrorHandler provideDialogErrorFunctions(ErrorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }
}
