/*
 * Supplies the ToastErrorHandler injected as dialogErrorFunctions on the main screen, delegating
 * to ErrorHandlingModule each time get() is called.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule;

@SuppressWarnings("unused" )
public final class MainDialogErrorFunctionsProvider implements javax.inject.Provider {

    public final ErrorHandlingModule module;

    public MainDialogErrorFunctionsProvider(ErrorHandlingModule module) {
        this.module = module;
    }

    @Override
    public app.chat.ui.ToastErrorHandler get() {
        return provideDialogErrorFunctions(module);
    }

    public static MainDialogErrorFunctionsProvider create(ErrorHandlingModule module) {
        return new MainDialogErrorFunctionsProvider(module);
    }

    /**
     * Rejects a null handler from the module with a NullPointerException, so injected fields never
     * receive null through this path.
     */
    public static app.chat.ui.ToastErrorHandler provideDialogErrorFunctions(ErrorHandlingModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogErrorFunctions());
    }
}
