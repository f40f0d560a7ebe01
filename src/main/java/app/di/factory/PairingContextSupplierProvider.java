/*
 * Supplies a ContextSupplier by calling provideContextSupplier on an ErrorFunctionsProvider module
 * each time get() runs; nothing is cached here, and a null from the module throws
 * NullPointerException.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.bundle.ContextSupplier;

public final class PairingContextSupplierProvider implements Provider<ContextSupplier> {
  public final ErrorFunctionsProvider module;

  public PairingContextSupplierProvider(ErrorFunctionsProvider module) {
    this.module = module;
  }

  public static PairingContextSupplierProvider create(ErrorFunctionsProvider module) {
    return new PairingContextSupplierProvider(module);
  }

  /**
   * Static so a caller holding the module can skip building this provider.
   */
  public static ContextSupplier provideContextSupplier(ErrorFunctionsProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
