/*
 * Supplies the ErrorHandler bound in HoldFunctionsModule. Its get() passes the module and a Lazy
 * over the SignOutManager provider to provideApi2ErrorFunctions.
 */
package hold.di;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoldApi2ErrorFunctionsFactory implements Provider<ErrorHandler> {

    public final HoldFunctionsModule module;

    public final Provider<SignOutManager> applicationControllerProvider;

    public HoldApi2ErrorFunctionsFactory(final HoldFunctionsModule module, final Provider<SignOutManager> applicationControllerProvider) {
        this.module = module;
        this.applicationControllerProvider = applicationControllerProvider;
    }

    public static HoldApi2ErrorFunctionsFactory create(final HoldFunctionsModule module, final Provider<SignOutManager> applicationControllerProvider) {
        return new HoldApi2ErrorFunctionsFactory(module, applicationControllerProvider);
    }

    public static ErrorHandler provideApi2ErrorFunctions(final HoldFunctionsModule instance, final Lazy<SignOutManager> applicationController) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // instead of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(applicationController));
    }

    @Override
    public ErrorHandler get() {
        // Each get() builds a new Lazy, so SignOutManager is resolved only when the returned
        // handler first calls get(), and no cached instance is shared between handlers.
        return provideApi2ErrorFunctions(this.module, DoubleCheck.lazy(this.applicationControllerProvider));
    }
}
