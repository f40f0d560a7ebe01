/*
 * Wraps a module's provideVersionMigrator method as an injection provider. get() resolves the
 * Context and DebugErrorHandler immediately and wraps the DevicePref provider in a memoizing Lazy.
 * It then calls the module through the static provideVersionMigrator, which rejects a null result.
 * Each get() calls the module again, so any reuse of the Migrator depends on the module.
 */
package app.version.di;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.migration.runner.Migrator;
import app.pref.DevicePref;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VersionMigratorFactory implements Provider {
  /**
   * The module instance whose method actually builds the Migrator.
   */
  public final VersionMigrationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DebugErrorHandler> sessionStoreProvider;

  public final Provider<DevicePref> repositoryProvider;

  public VersionMigratorFactory(VersionMigrationModule module,
      Provider<Context> contextProvider, Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<DevicePref> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static VersionMigratorFactory create(VersionMigrationModule module,
      Provider<Context> contextProvider, Provider<DebugErrorHandler> sessionStoreProvider,
      Provider<DevicePref> repositoryProvider) {
    return new VersionMigratorFactory(module, contextProvider, sessionStoreProvider, repositoryProvider);
  }

  public static Migrator provideVersionMigrator(VersionMigrationModule instance,
      Context context, DebugErrorHandler debugErrorHandler, Lazy<DevicePref> devicePref) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this method never receive a null Migrator.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionMigrator(context, debugErrorHandler, devicePref));
  }

  @Override
  public Migrator get() {
    return provideVersionMigrator(module, contextProvider.get(), sessionStoreProvider.get(), DoubleCheck.lazy(repositoryProvider));
  }
}
