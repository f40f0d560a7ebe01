/*
 * Supplies the API error handler for the main screen by passing ErrorHandlingModule a Lazy
 * sign-out manager. The manager is therefore not resolved until the handler first needs it.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.ErrorHandlingModule;

@SuppressWarnings("unused" )
public final class MainApi2ErrorFunctionsProvider implements javax.inject.Provider {

    public final ErrorHandlingModule module;

    public final javax.inject.Provider<app.chat.connection.SignOutManager> api2ServiceProvider;

    public MainApi2ErrorFunctionsProvider(ErrorHandlingModule module, javax.inject.Provider<app.chat.connection.SignOutManager> api2ServiceProvider) {
        this.module = module;

        this.api2ServiceProvider = api2ServiceProvider;
    }

    /**
     * A fresh Lazy is made on each get(), so two handlers obtained from this provider do not share
     * the memoized sign-out manager.
     */
    @Override
    public app.error.handling.ErrorHandler get() {
        return provideApi2ErrorFunctions(module, dagger.internal.DoubleCheck.lazy(api2ServiceProvider));
    }

    public static MainApi2ErrorFunctionsProvider create(ErrorHandlingModule module, javax.inject.Provider<app.chat.connection.SignOutManager> api2ServiceProvider) {
        return new MainApi2ErrorFunctionsProvider(module, api2ServiceProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static app.error.handling.ErrorHandler provideApi2ErrorFunctions(ErrorHandlingModule instance, dagger.Lazy<app.chat.connection.SignOutManager> api2ServiceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApi2ErrorFunctions(api2ServiceProvider));
    }
}
