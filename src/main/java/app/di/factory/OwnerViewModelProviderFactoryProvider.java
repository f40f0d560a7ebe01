/*
 * Produces the ViewModelProvider.Factory that DatePickerModule builds from a BundleExtras and a
 * ContextSupplier, passing them in that fixed order.
 */
package app.di.factory;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

/**
 * Builds an ViewModelProvider.Factory from DatePickerModule. Both dependency providers are resolved again on each
 * get(), so any sharing depends on how those providers are scoped.
 */
public final class OwnerViewModelProviderFactoryProvider implements Provider<ViewModelProvider.Factory> {
  public final DatePickerModule module;

  /**
   * Yields the BundleExtras passed as the module method's first argument.
   */
  public final Provider<BundleExtras> firstDependency;

  /**
   * Yields the ContextSupplier passed as the second argument.
   */
  public final Provider<ContextSupplier> secondDependency;

  public OwnerViewModelProviderFactoryProvider(DatePickerModule module,
      Provider<BundleExtras> firstDependency, Provider<ContextSupplier> secondDependency) {
    this.module = module;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
  }

  public static OwnerViewModelProviderFactoryProvider create(DatePickerModule module,
      Provider<BundleExtras> firstDependency, Provider<ContextSupplier> secondDependency) {
    return new OwnerViewModelProviderFactoryProvider(module, firstDependency, secondDependency);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(DatePickerModule instance,
      BundleExtras firstDependency, ContextSupplier secondDependency) {
    // Rejects a null Factory from the module with a NullPointerException rather than handing it to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(firstDependency, secondDependency));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Both providers are read before the module is called, so a failure in either stops
    // construction of the Factory.
    return provideViewModelProviderFactory(module, firstDependency.get(), secondDependency.get());
  }
}
