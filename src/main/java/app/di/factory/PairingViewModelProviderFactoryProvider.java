/*
 * Produces a ViewModelProvider.Factory from TimePickerModule, feeding it a BundleExtras and a
 * ContextSupplier read from the two providers on every get(). It mirrors
 * OwnerViewModelProviderFactoryProvider but draws on TimePickerModule. Any sharing of the inputs
 * or the Factory depends on how those providers and the module are scoped.
 */
package app.di.factory;

import androidx.lifecycle.ViewModelProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

public final class PairingViewModelProviderFactoryProvider implements Provider<ViewModelProvider.Factory> {
  public final TimePickerModule module;

  public final Provider<BundleExtras> firstDependency;

  public final Provider<ContextSupplier> secondDependency;

  public PairingViewModelProviderFactoryProvider(TimePickerModule module,
      Provider<BundleExtras> firstDependency, Provider<ContextSupplier> secondDependency) {
    this.module = module;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
  }

  public static PairingViewModelProviderFactoryProvider create(TimePickerModule module,
      Provider<BundleExtras> firstDependency, Provider<ContextSupplier> secondDependency) {
    return new PairingViewModelProviderFactoryProvider(module, firstDependency, secondDependency);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(TimePickerModule instance,
      BundleExtras firstDependency, ContextSupplier secondDependency) {
    // A null Factory from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelProviderFactory(firstDependency, secondDependency));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // BundleExtras is read before ContextSupplier, matching the module method's argument order.
    return provideViewModelProviderFactory(module, firstDependency.get(), secondDependency.get());
  }
}
