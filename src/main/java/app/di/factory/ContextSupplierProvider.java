/*
 * Supplies a ContextSupplier by calling ErrorFunctionsModule.provideContextSupplier on every
 * get(), with no caching of its own, and rejects a null result with a NullPointerException.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.bundle.ContextSupplier;

public final class ContextSupplierProvider implements Provider<ContextSupplier> {
  public final ErrorFunctionsModule module;

  public ContextSupplierProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static ContextSupplierProvider create(ErrorFunctionsModule module) {
    return new ContextSupplierProvider(module);
  }

  /**
   * Static so callers holding a module can obtain the value without building this provider.
   */
  public static ContextSupplier provideContextSupplier(ErrorFunctionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
