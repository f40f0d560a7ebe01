/*
 * Supplies a ContextSupplier by calling ErrorModule.provideContextSupplier on every get(); this
 * class caches nothing.
 */
package app.request.inject;

@SuppressWarnings("unused" )
public final class RequestContextSupplierProvider implements javax.inject.Provider {

    public final ErrorModule module;

    public RequestContextSupplierProvider(ErrorModule module) {
        this.module = module;
    }

    @Override
    public app.bundle.ContextSupplier get() {
        return provideContextSupplier(module);
    }

    public static RequestContextSupplierProvider create(ErrorModule module) {
        return new RequestContextSupplierProvider(module);
    }

    /**
     * A null result from the module raises a NullPointerException here instead of reaching the
     * injected code.
     */
    public static app.bundle.ContextSupplier provideContextSupplier(ErrorModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
    }
}
