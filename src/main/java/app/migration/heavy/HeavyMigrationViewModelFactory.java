/*
 * Supplies HeavyMigrationViewModel instances from HeavyMigrationModule. Each get calls the module
 * method again, and checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.migration.heavy;

import dagger.internal.Preconditions;

public final class HeavyMigrationViewModelFactory
    implements javax.inject.Provider<HeavyMigrationViewModel> {
  public final HeavyMigrationModule module;

  public HeavyMigrationViewModelFactory(HeavyMigrationModule module) {
    this.module = module;
  }

  @Override
  public HeavyMigrationViewModel get() {
    return provideHeavyMigrationViewModel(module);
  }

  public static HeavyMigrationViewModelFactory create(HeavyMigrationModule module) {
    return new HeavyMigrationViewModelFactory(module);
  }

  public static HeavyMigrationViewModel provideHeavyMigrationViewModel(HeavyMigrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeavyMigrationViewModel());
  }
}
