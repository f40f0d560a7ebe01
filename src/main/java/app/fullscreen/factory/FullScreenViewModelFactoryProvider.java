/*
 * Produces a ViewModelProvider.Factory from FullScreenImageModule. Each get() resolves a
 * BundleExtras and then a ContextSupplier. It hands both, with the module, to the static
 * provideViewModelProviderFactory, which calls the module's method of the same name and refuses a
 * null result with a NullPointerException.
 */
package app.fullscreen.factory;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FullScreenViewModelFactoryProvider implements Provider<ViewModelProvider.Factory> {
	public final FullScreenImageModule fullScreenImageComponent;
	public final Provider<BundleExtras> intentExtractorProvider;
	public final Provider<ContextSupplier> contextSupplierProvider;

	public FullScreenViewModelFactoryProvider(FullScreenImageModule fullScreenImageComponent, Provider<BundleExtras> intentExtractorProvider, Provider<ContextSupplier> contextSupplierProvider) {
		this.fullScreenImageComponent = fullScreenImageComponent;
		this.intentExtractorProvider = intentExtractorProvider;
		this.contextSupplierProvider = contextSupplierProvider;
	}

	public static FullScreenViewModelFactoryProvider create(FullScreenImageModule fullScreenImageComponent, Provider<BundleExtras> intentExtractorProvider, Provider<ContextSupplier> contextSupplierProvider) {
		return new FullScreenViewModelFactoryProvider(fullScreenImageComponent, intentExtractorProvider, contextSupplierProvider);
	}

	@Override
	public ViewModelProvider.Factory get() {
		// Both values are fetched on every get(), so the module is asked for a factory each time
		// rather than once.
		return provideViewModelProviderFactory(fullScreenImageComponent, intentExtractorProvider.get(), contextSupplierProvider.get());
	}

	public static ViewModelProvider.Factory provideViewModelProviderFactory(FullScreenImageModule instance, BundleExtras intentExtractor, ContextSupplier contextSupplier) {
		// Values, not providers, reach the module, so the factory it returns sees what the
		// providers gave at this moment.
		return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
	}
}
