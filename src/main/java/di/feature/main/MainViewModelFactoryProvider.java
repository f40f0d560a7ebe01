/*
 * Builds the ViewModelProvider.Factory for the main screen. Each get() resolves bundle extras and
 * a context supplier, then passes both to MainViewModelModule. Nothing is memoized here, so every
 * call yields whatever the module returns for freshly resolved arguments.
 */
package di.feature.main;

import kr.mellevo.pairing.owner.feature.main.MainViewModelModule;

@SuppressWarnings("unused" )
public final class MainViewModelFactoryProvider implements javax.inject.Provider {

    public final MainViewModelModule module;

    public final javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider;

    public final javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider;

    public MainViewModelFactoryProvider(MainViewModelModule module, javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider, javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider) {
        this.module = module;

        this.intentExtractorProvider = intentExtractorProvider;

        this.contextSupplierProvider = contextSupplierProvider;
    }

    /**
     * The extras are fetched before the context supplier. An exception from either means the
     * module is never reached.
     */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory get() {
        return provideViewModelProviderFactory(module, intentExtractorProvider.get(), contextSupplierProvider.get());
    }

    public static MainViewModelFactoryProvider create(MainViewModelModule module, javax.inject.Provider<app.bundle.BundleExtras> intentExtractorProvider, javax.inject.Provider<app.bundle.ContextSupplier> contextSupplierProvider) {
        return new MainViewModelFactoryProvider(module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * Static so the module call can be made with arguments resolved elsewhere. A null factory
     * triggers a NullPointerException.
     */
    public static androidx.lifecycle.ViewModelProvider.Factory provideViewModelProviderFactory(MainViewModelModule instance, app.bundle.BundleExtras intentExtractor, app.bundle.ContextSupplier contextSupplier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }
}
