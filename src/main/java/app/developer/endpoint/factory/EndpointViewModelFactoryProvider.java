/*
 * Builds a ViewModelProvider.Factory from EndpointViewModelModule. get() resolves a BundleExtras
 * and a ContextSupplier from their providers, then passes both, together with the module, to the
 * static provideViewModelProviderFactory. That method asks the module for the factory and rejects
 * a null result with a NullPointerException.
 */
package app.developer.endpoint.factory;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EndpointViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
	public final EndpointViewModelModule endpointComponent;
	public final Provider<BundleExtras> intentExtractorProvider;
	public final Provider<ContextSupplier> contextSupplierProvider;

	public EndpointViewModelFactoryProvider(EndpointViewModelModule endpointComponent, Provider<BundleExtras> intentExtractorProvider, Provider<ContextSupplier> contextSupplierProvider) {
		this.endpointComponent = endpointComponent;
		this.intentExtractorProvider = intentExtractorProvider;
		this.contextSupplierProvider = contextSupplierProvider;
	}

	public static EndpointViewModelFactoryProvider create(EndpointViewModelModule endpointComponent, Provider<BundleExtras> intentExtractorProvider, Provider<ContextSupplier> contextSupplierProvider) {
		return new EndpointViewModelFactoryProvider(endpointComponent, intentExtractorProvider, contextSupplierProvider);
	}

	@Override
	public ViewModelProvider.Factory get() {
		// Both dependencies are fetched eagerly on every call, BundleExtras before
		// ContextSupplier; if either provider throws, the module is never consulted.
		return provideViewModelProviderFactory(endpointComponent, intentExtractorProvider.get(), contextSupplierProvider.get());
	}

	public static ViewModelProvider.Factory provideViewModelProviderFactory(EndpointViewModelModule instance, BundleExtras intentExtractor, ContextSupplier contextSupplier) {
		// The module receives concrete values rather than providers, so it sees the BundleExtras
		// and ContextSupplier obtained at this call and not any later ones.
		return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
	}
}
