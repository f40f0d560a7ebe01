/*
 * Provides the ToastErrorHandler by calling ErrorHandlingModule.provideDialogErrorFunctions on
 * every get(). Any sharing of a single handler instance has to come from the module or from
 * scoping outside this class.
 */
package app.signin.di;

import app.chat.ui.ToastErrorHandler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogErrorFunctionsProvider implements Provider<ToastErrorHandler> {
    public final ErrorHandlingModule module;

    public DialogErrorFunctionsProvider(ErrorHandlingModule module) {
        this.module = module;
    }

    public static DialogErrorFunctionsProvider create(ErrorHandlingModule module) {
        return new DialogErrorFunctionsProvider(module);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static ToastErrorHandler provideDialogErrorFunctions(ErrorHandlingModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }

    @Override
    public ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }
}
