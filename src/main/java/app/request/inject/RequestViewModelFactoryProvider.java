/*
 * Builds the ViewModelProvider.Factory for the request screen by resolving bundle extras and a
 * context supplier and handing both to RequestModule. Both providers are called on every get(),
 * before the module runs. The factory therefore always receives freshly resolved arguments rather
 * than deferred ones.
 */
package app.request.inject;

@SuppressWarnings("unused" )
public final class RequestViewModelFactoryProvider implements javax.inject.Provider {

    public final RequestModule module;

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider;

    public final javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider;

    public RequestViewModelFactoryProvider(RequestModule module, javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider, javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider) {
        this.module = module;

        this.intentExtractorProvider = intentExtractorProvider;

        this.contextSupplierProvider = contextSupplierProvider;
    }

    /**
     * The extras are resolved before the context supplier. If either provider throws, the module
     * is never called.
     */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory get() {
        return provideViewModelProviderFactory(module, intentExtractorProvider.get(), contextSupplierProvider.get());
    }

    public static RequestViewModelFactoryProvider create(RequestModule module, javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider, javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider) {
        return new RequestViewModelFactoryProvider(module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * Exposed statically so the same construction can run with arguments that are already
     * resolved. A null factory from the module raises a NullPointerException.
     */
    public static androidx.lifecycle.ViewModelProvider.Factory provideViewModelProviderFactory(RequestModule instance, app.bundle.BundleExtras intentExtractor, app.bundle.ContextSupplier contextSupplier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }
}
