package app.migration.heavy;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;

/**
 * Supplies the ViewModelProvider.Factory built by HeavyMigrationModule. No result is cached, so
 * every get() asks the module for a factory again.
 */
public final class ViewModelProviderFactoryProvider implements javax.inject.Provider<ViewModelProvider.Factory> {

  public final HeavyMigrationModule module;

  public final javax.inject.Provider<BundleExtras> intentExtractorProvider;

  public final javax.inject.Provider<ContextSupplier> contextSupplierProvider;

  public ViewModelProviderFactoryProvider(
      HeavyMigrationModule module,
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<ContextSupplier> contextSupplierProvider) {
    this.module = module;
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextSupplierProvider = contextSupplierProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Both dependencies are resolved on each call, before the module runs. Whether instances are
    // shared depends on those providers' own scoping.
    return provideViewModelProviderFactory(module, intentExtractorProvider.get(), contextSupplierProvider.get());
  }

  public static ViewModelProviderFactoryProvider create(
      HeavyMigrationModule module,
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<ContextSupplier> contextSupplierProvider) {
    return new ViewModelProviderFactoryProvider(module, intentExtractorProvider, contextSupplierProvider);
  }

  /**
   * A null result from the module throws NullPointerException here.
   */
  public static ViewModelProvider.Factory provideViewModelProviderFactory(HeavyMigrationModule instance, BundleExtras intentExtractor, ContextSupplier contextSupplier) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(intentExtractor, contextSupplier));
  }
}
