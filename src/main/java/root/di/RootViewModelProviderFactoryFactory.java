/*
 * Builds a ViewModelProvider.Factory from RootViewModelModule, the same module
 * RootViewModelFactory uses. get() resolves a BundleExtras and a ContextSupplier and passes both
 * to provideViewModelProviderFactory.
 */
package root.di;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RootViewModelProviderFactoryFactory implements Provider<ViewModelProvider.Factory> {

    public final RootViewModelModule module;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<ContextSupplier> contextSupplierProvider;

    public RootViewModelProviderFactoryFactory(final RootViewModelModule module, final Provider<BundleExtras> intentExtractorProvider, final Provider<ContextSupplier> contextSupplierProvider) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static RootViewModelProviderFactoryFactory create(final RootViewModelModule module, final Provider<BundleExtras> intentExtractorProvider, final Provider<ContextSupplier> contextSupplierProvider) {
        return new RootViewModelProviderFactoryFactory(module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * This static form accepts already-resolved arguments, so it needs no factory instance. A null
     * from the module is turned into an exception.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(final RootViewModelModule instance, final BundleExtras intentExtractor,
            final ContextSupplier contextSupplier) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Both providers are called on every get(), the intent extractor first. Whether the
        // returned factories share arguments depends on those providers' bindings.
        return provideViewModelProviderFactory(this.module, this.intentExtractorProvider.get(), this.contextSupplierProvider.get());
    }
}
