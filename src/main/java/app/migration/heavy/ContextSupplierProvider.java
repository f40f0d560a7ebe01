/*
 * Supplies the ContextSupplier produced by ErrorFunctionsModule, delegating get to the static
 * provideContextSupplier.
 */
package app.migration.heavy;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;

public final class ContextSupplierProvider implements javax.inject.Provider<ContextSupplier> {

  public final ErrorFunctionsModule module;

  public ContextSupplierProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }

  public static ContextSupplierProvider create(ErrorFunctionsModule module) {
    return new ContextSupplierProvider(module);
  }

  public static ContextSupplier provideContextSupplier(ErrorFunctionsModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideContextSupplier());
  }
}
