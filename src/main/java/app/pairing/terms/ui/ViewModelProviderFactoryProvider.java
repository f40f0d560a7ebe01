/*
 * Turns intent extras and a ContextSupplier into a ViewModelProvider.Factory through
 * TermsViewModelModule. get() resolves both providers, extras first, and then passes the values to
 * the static method. That method forwards them to the module and refuses a null factory. Nothing
 * is cached here, so each get() asks the module again.
 */
package app.pairing.terms.ui;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ViewModelProvider.Factory value through TermsViewModelModule. It is named like the sign-in provider, so
 * the package decides which one is used.
 */
public final class ViewModelProviderFactoryProvider implements Provider<ViewModelProvider.Factory> {
    public final TermsViewModelModule module;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<ContextSupplier> contextSupplierProvider;

    public ViewModelProviderFactoryProvider(
        TermsViewModelModule module,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<ContextSupplier> contextSupplierProvider
    ) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static ViewModelProviderFactoryProvider create(
        TermsViewModelModule module,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<ContextSupplier> contextSupplierProvider
    ) {
        return new ViewModelProviderFactoryProvider(
            module,
            intentExtractorProvider,
            contextSupplierProvider
        );
    }

    /**
     * Takes values that are already resolved rather than providers, so any cost of building the
     * extras or the supplier is paid before the module runs.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(
        TermsViewModelModule instance,
        BundleExtras intentExtractor,
        ContextSupplier contextSupplier
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(
            intentExtractor,
            contextSupplier
        ));
    }

    /**
     * Java evaluates the arguments left to right, so the extras are requested before the
     * ContextSupplier. If the first request throws, the second is never made.
     */
    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelProviderFactory(
            module,
            intentExtractorProvider.get(),
            contextSupplierProvider.get()
        );
    }
}
