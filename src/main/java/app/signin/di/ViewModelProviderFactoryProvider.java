package app.signin.di;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the e.o.u.b value through SignInModule. BundleExtras and ContextSupplier are pulled from
 * their providers on every get().
 */
public final class ViewModelProviderFactoryProvider implements Provider<e.o.u.b> {
    public final SignInModule module;

    public final Provider<BundleExtras> intentExtractorProvider;

    public final Provider<ContextSupplier> contextSupplierProvider;

    public ViewModelProviderFactoryProvider(
        SignInModule module,
        Provider<BundleExtras> intentExtractorProvider,
        Provider<ContextSupplier> contextSupplierProvider
    ) {
        this.module = module;
        this.intentExtractorProvider = intentExtractorProvider;
        this.contextSupplierProvider = contextSupplierProvider;
    }

    public static ViewModelProviderFactoryProvider create(
        SignInModule module,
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
     * Callers that already hold resolved arguments can use this static form. A null result from
     * the module throws NullPointerException.
     */
    public static e.o.u.b provideViewModelProviderFactory(
        SignInModule instance,
        BundleExtras intentExtractor,
        ContextSupplier contextSupplier
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(
            intentExtractor,
            contextSupplier
        ));
    }

    @Override
    public e.o.u.b get() {
        // Both providers are asked again on each call, extras first and then the context supplier,
        // before the module runs.
        return provideViewModelProviderFactory(
            module,
            intentExtractorProvider.get(),
            contextSupplierProvider.get()
        );
    }
}
