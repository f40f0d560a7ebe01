/*
 * Builds a ViewModelProvider.Factory from WebViewModule: get() resolves a BundleExtras and a
 * ContextSupplier from its two providers and passes both, with the module, to the static helper,
 * which throws if the module returns null. Both providers are asked again on each get(), so reuse
 * of the extras or supplier depends on how those providers are scoped.
 */
package app.feature.webview;

import androidx.lifecycle.ViewModelProvider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingViewModelProviderFactoryFactory implements Provider {
    public final WebViewModule module;
    public final Provider<BundleExtras> intentExtractorProvider;
    public final Provider<ContextSupplier> contextSupplierProvider;

    public ProvideSettingViewModelProviderFactoryFactory(
            WebViewModule module,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<ContextSupplier> contextSupplierProvider) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static ProvideSettingViewModelProviderFactoryFactory create(
            WebViewModule module,
            Provider<BundleExtras> intentExtractorProvider,
            Provider<ContextSupplier> contextSupplierProvider) {
        return new ProvideSettingViewModelProviderFactoryFactory(
                module, intentExtractorProvider, contextSupplierProvider);
    }

    /**
     * Takes resolved values, so a caller that already holds the extras and supplier can build a
     * factory without this class's providers.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(
            WebViewModule module,
            BundleExtras intentExtractor,
            ContextSupplier contextSupplier) {
        return Preconditions.checkNotNullFromProvides(
                module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Arguments evaluate left to right: the extras first, then the context supplier, then the
        // module; an exception from either provider means the module is never called.
        return provideViewModelProviderFactory(
                module, intentExtractorProvider.get(), contextSupplierProvider.get());
    }
}
