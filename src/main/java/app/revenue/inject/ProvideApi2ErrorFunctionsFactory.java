/*
 * Supplies an ErrorHandler from ErrorModule, passing the module a Lazy over SignOutManager instead
 * of a resolved instance. get() wraps the stored provider with DoubleCheck.lazy and calls the
 * static helper, which throws if the module returns null.
 */
package app.revenue.inject;

import app.error.handling.ErrorHandler;
import app.chat.connection.SignOutManager;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideApi2ErrorFunctionsFactory implements Provider {
    public final ErrorModule module;
    public final Provider<SignOutManager> api2ServiceProvider;

    public ProvideApi2ErrorFunctionsFactory(
            ErrorModule module,
            Provider<SignOutManager> api2ServiceProvider) {
        this.module = module;
        this.api2ServiceProvider = api2ServiceProvider;
    }

    public static ProvideApi2ErrorFunctionsFactory create(
            ErrorModule module,
            Provider<SignOutManager> api2ServiceProvider) {
        return new ProvideApi2ErrorFunctionsFactory(module, api2ServiceProvider);
    }

    public static ErrorHandler provideApi2ErrorFunctions(
            ErrorModule module,
            Lazy<SignOutManager> api2ServiceProvider) {
        return Preconditions.checkNotNullFromProvides(
                module.provideApi2ErrorFunctions(api2ServiceProvider));
    }

    @Override
    public ErrorHandler get() {
        // Wrapping defers the SignOutManager lookup until something calls get() on the Lazy, which
        // then caches the first result; a new Lazy is made on each call.
        return provideApi2ErrorFunctions(module, DoubleCheck.lazy(api2ServiceProvider));
    }
}
