/*
 * Supplies the ErrorHandler by calling ErrorModule.provideApi2ErrorFunctions. The SignOutManager
 * is handed over only as a Lazy, so it is not built when the handler is built. get() delegates to
 * the static method, which rejects a null result.
 */
package app.pairing.terms.ui;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api2ErrorFunctionsProvider implements Provider<ErrorHandler> {
    public final ErrorModule module;

    public final Provider<SignOutManager> applicationControllerProvider;

    public Api2ErrorFunctionsProvider(
        ErrorModule module,
        Provider<SignOutManager> applicationControllerProvider
    ) {
        this.module = module;
        this.applicationControllerProvider = applicationControllerProvider;
    }

    public static Api2ErrorFunctionsProvider create(
        ErrorModule module,
        Provider<SignOutManager> applicationControllerProvider
    ) {
        return new Api2ErrorFunctionsProvider(module, applicationControllerProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null, so a caller of get() never
     * receives null.
     */
    public static ErrorHandler provideApi2ErrorFunctions(ErrorModule instance,
                                                         Lazy<SignOutManager> applicationController) {
        return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(
            applicationController));
    }

    @Override
    public ErrorHandler get() {
        // The Lazy resolves the SignOutManager at most once, on its own first get(), not while
        // this handler is being built.
        return provideApi2ErrorFunctions(
            module,
            DoubleCheck.lazy(applicationControllerProvider)
        );
    }
}
