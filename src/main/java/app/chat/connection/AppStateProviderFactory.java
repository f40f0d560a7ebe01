/*
 * Builds AppStateProvider objects for dependency injection: create() stores three providers, and
 * each get() call builds a fresh AppStateProvider. The Migrator is resolved at once, while the
 * UserController and SignOutManager are handed over as Lazy wrappers that are only resolved when
 * first used.
 */
package app.chat.connection;

import app.migration.runner.Migrator;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import kr.mellevo.pairing.owner.common.controller.UserController;

public final class AppStateProviderFactory implements Provider {
  public final Provider<Migrator> migratorProvider;

  public final Provider<UserController> userControllerProvider;

  public final Provider<SignOutManager> stateProvider;

  public AppStateProviderFactory(Provider<Migrator> migratorProvider,
      Provider<UserController> userControllerProvider, Provider<SignOutManager> stateProvider) {
    this.migratorProvider = migratorProvider;
    this.userControllerProvider = userControllerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public AppStateProvider get() {
    // The Migrator is fetched now, so building it happens inside this call. The two
    // DoubleCheck.lazy wrappers call their providers at most once, on the first Lazy.get().
    return newInstance(migratorProvider.get(), DoubleCheck.lazy(userControllerProvider), DoubleCheck.lazy(stateProvider));
  }

  public static AppStateProviderFactory create(Provider<Migrator> migratorProvider,
      Provider<UserController> userControllerProvider, Provider<SignOutManager> stateProvider) {
    return new AppStateProviderFactory(migratorProvider, userControllerProvider, stateProvider);
  }

  public static AppStateProvider newInstance(Migrator migrator,
      Lazy<UserController> userController, Lazy<SignOutManager> signOutManager) {
    return new AppStateProvider(migrator, userController, signOutManager);
  }
}
