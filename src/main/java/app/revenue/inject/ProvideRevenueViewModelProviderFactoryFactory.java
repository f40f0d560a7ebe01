/*
 * Builds a ViewModelProvider.Factory from RevenueModule: get() resolves a BundleExtras and a
 * ContextSupplier from its providers and hands both to the static helper, which calls the module
 * and throws if the result is null. Both providers are asked again on each get().
 */
package app.revenue.inject;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRevenueViewModelProviderFactoryFactory implements Provider {
    public final RevenueModule module;
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<ContextSupplier> contextSupplierProvider;

    public ProvideRevenueViewModelProviderFactoryFactory(
            RevenueModule module,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<ContextSupplier> contextSupplierProvider) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static ProvideRevenueViewModelProviderFactoryFactory create(
            RevenueModule module,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<ContextSupplier> contextSupplierProvider) {
        return new ProvideRevenueViewModelProviderFactoryFactory(
                module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * Takes resolved values, so a caller that already holds the extras and supplier can build a
     * factory without this class's providers.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(
            RevenueModule module,
            BundleExtras intentExtractor,
            ContextSupplier contextSupplier) {
        return Preconditions.checkNotNullFromProvides(
                module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Arguments evaluate left to right: extras first, then the context supplier, then the
        // module; an exception in either provider means the module is never called.
        return provideViewModelProviderFactory(
                module, intentExtractorProvider.get(), contextSupplierProvider.get());
    }
}
