/*
 * Supplies the ToastErrorHandler that gets injected as dialogErrorFunctions, calling ErrorModule
 * on every get(). This class keeps no instance of its own.
 */
package app.request.inject;

@SuppressWarnings("unused" )
public final class RequestDialogErrorFunctionsProvider implements javax.inject.Provider {

    public final ErrorModule module;

    public RequestDialogErrorFunctionsProvider(ErrorModule module) {
        this.module = module;
    }

    @Override
    public app.chat.ui.ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }

    public static RequestDialogErrorFunctionsProvider create(ErrorModule module) {
        return new RequestDialogErrorFunctionsProvider(module);
    }

    /**
     * Fails with a NullPointerException when the module method returns null.
     */
    public static app.chat.ui.ToastErrorHandler provideDialogErrorFunctions(ErrorModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }
}
