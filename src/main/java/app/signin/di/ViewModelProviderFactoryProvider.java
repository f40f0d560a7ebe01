/*
 * Combines intent extras and a ContextSupplier into the sign-in ViewModelProvider.Factory by way
 * of SignInModule. get() resolves both values, extras first, and hands them to the static method.
 * That method forwards to the module and throws NullPointerException on a null factory. The
 * factory is not stored, so each get() yields whatever the module returns for that call.
 */
package app.signin.di;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ViewModelProvider.Factory value through SignInModule. BundleExtras and ContextSupplier are pulled from
 * their providers on every get().
 */
public final class ViewModelProviderFactoryProvider implements Provider<ViewModelProvider.Factory> {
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
     * Takes resolved values, so it can be called directly with hand-made extras and a supplier,
     * without any providers.
     */
    public static ViewModelProvider.Factory provideViewModelProviderFactory(
        SignInModule instance,
        BundleExtras intentExtractor,
        ContextSupplier contextSupplier
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(
            intentExtractor,
            contextSupplier
        ));
    }

    /**
     * Extras are fetched before the ContextSupplier because Java evaluates arguments left to
     * right. If the first request throws, the second is never made.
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
