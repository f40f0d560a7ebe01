/*
 * Supplies the ContextSupplier from AppModule; get() and the static provideContextSupplier share
 * one path, and no instance is kept between calls.
 */
package app.core.di;

import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppContextSupplierFactory implements Provider<ContextSupplier> {
  public final AppModule module;

  public AppContextSupplierFactory(AppModule module) {
    this.module = module;
  }

  public static AppContextSupplierFactory create(AppModule module) {
    return new AppContextSupplierFactory(module);
  }

  public static ContextSupplier provideContextSupplier(AppModule module) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // supplier.
    return Preconditions.checkNotNullFromProvides(module.provideContextSupplier());
  }

  @Override
  public ContextSupplier get() {
    return provideContextSupplier(module);
  }
}
