/*
 * Turns ErrorFunctionsModule.provideContextSupplier into a Provider of ContextSupplier. The module
 * is asked again on every get(), and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.pairing.chat.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundle.ContextSupplier;

public final class ContextSupplierProvider implements Provider {
  public final ErrorFunctionsModule module;

  public ContextSupplierProvider(ErrorFunctionsModule module) {
    this.module = module;
  }

  public static ContextSupplierProvider create(ErrorFunctionsModule module) {
    return new ContextSupplierProvider(module);
  }

  public static ContextSupplier provideContextSupplier(ErrorFunctionsModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
