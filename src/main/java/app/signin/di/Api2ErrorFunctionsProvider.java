/*
 * Supplies the sign-in ErrorHandler from ErrorHandlingModule.provideApi2ErrorFunctions.
 * SignOutManager is passed only as a Lazy, so it is not built along with the handler. Each get()
 * calls the module again and throws NullPointerException if the module returns null.
 */
package app.signin.di;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api2ErrorFunctionsProvider implements Provider<ErrorHandler> {
    public final ErrorHandlingModule module;

    /**
     * Held as a Provider and never read eagerly. get() wraps it in a Lazy that resolves it at most
     * once, on the Lazy's first read.
     */
    public final Provider<SignOutManager> applicationControllerProvider;

    public Api2ErrorFunctionsProvider(
        ErrorHandlingModule module,
        Provider<SignOutManager> applicationControllerProvider
    ) {
        this.module = module;
        this.applicationControllerProvider = applicationControllerProvider;
    }

    public static Api2ErrorFunctionsProvider create(
        ErrorHandlingModule module,
        Provider<SignOutManager> applicationControllerProvider
    ) {
        return new Api2ErrorFunctionsProvider(module, applicationControllerProvider);
    }

    public static ErrorHandler provideApi2ErrorFunctions(ErrorHandlingModule instance,
                                                         Lazy<SignOutManager> applicationController) {
        return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(
            applicationController));
    }

    @Override
    public ErrorHandler get() {
        return provideApi2ErrorFunctions(
            module,
            DoubleCheck.lazy(applicationControllerProvider)
        );
    }
}
