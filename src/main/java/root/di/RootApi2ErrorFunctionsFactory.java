/*
 * Supplies the ErrorHandler bound in RootFunctionsModule. get() passes the module and a Lazy over
 * the SignOutManager provider to provideApi2ErrorFunctions, and a null result is rejected.
 */
package root.di;

import app.chat.connection.SignOutManager;
import app.error.handling.ErrorHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootApi2ErrorFunctionsFactory implements Provider<ErrorHandler> {

    public final RootFunctionsModule module;

    public final Provider<SignOutManager> applicationControllerProvider;

    public RootApi2ErrorFunctionsFactory(final RootFunctionsModule module, final Provider<SignOutManager> applicationControllerProvider) {
        this.module = module;
        this.applicationControllerProvider = applicationControllerProvider;
    }

    public static RootApi2ErrorFunctionsFactory create(final RootFunctionsModule module, final Provider<SignOutManager> applicationControllerProvider) {
        return new RootApi2ErrorFunctionsFactory(module, applicationControllerProvider);
    }

    public static ErrorHandler provideApi2ErrorFunctions(final RootFunctionsModule instance, final Lazy<SignOutManager> applicationController) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(applicationController));
    }

    @Override
    public ErrorHandler get() {
        // A new Lazy is built per get(), so SignOutManager is resolved only when a handler first
        // uses it, and separate handlers do not share a cached value.
        return provideApi2ErrorFunctions(this.module, DoubleCheck.lazy(this.applicationControllerProvider));
    }
}
