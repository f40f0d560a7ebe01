/*
 * Builds a ViewModelProvider.Factory from HoldModule. get() resolves a BundleExtras and a
 * ContextSupplier from their providers and hands both to provideViewModelProviderFactory.
 */
package hold.di;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HoldViewModelProviderFactoryFactory implements Provider<ViewModelProvider.Factory> {

    public final HoldModule module;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<ContextSupplier> contextSupplierProvider;

    public HoldViewModelProviderFactoryFactory(final HoldModule module, final Provider<BundleExtras> intentExtractorProvider, final Provider<ContextSupplier> contextSupplierProvider) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static HoldViewModelProviderFactoryFactory create(final HoldModule module, final Provider<BundleExtras> intentExtractorProvider, final Provider<ContextSupplier> contextSupplierProvider) {
        return new HoldViewModelProviderFactoryFactory(module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * This static form takes already-resolved arguments, so it needs no factory instance. A null
     * from the module is rejected with an exception.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(final HoldModule instance, final BundleExtras intentExtractor, final ContextSupplier contextSupplier) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Both providers are queried on each call, the intent extractor before the context
        // supplier. Whether those calls yield new objects depends on the providers' bindings.
        return provideViewModelProviderFactory(this.module, this.intentExtractorProvider.get(), this.contextSupplierProvider.get());
    }
}
