/*
 * Fills the injectable fields of OwnerApplication from six providers captured at construction.
 * injectMembers wraps the account and device preference providers in Lazy, so neither preference
 * is created during injection. It then takes the error handler, version migrator, activity tracker
 * and notification channel cleaner directly from their providers. Each value is written to one
 * field by a static inject method. OwnerApplication is in another package, so those fields must be
 * public.
 */
package app.owner.account;

import app.chat.ui.DebugErrorHandler;
import app.chat.connection.ActivityTracker;
import app.chat.connection.NotificationChannelCleaner;
import app.migration.runner.Migrator;
import app.pref.AccountPref;
import app.pref.DevicePref;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import kr.mellevo.pairing.owner.OwnerApplication;

public final class OwnerApplicationInjector implements MembersInjector<OwnerApplication> {

  public final javax.inject.Provider<AccountPref> accountPrefProvider;

  public final javax.inject.Provider<DevicePref> devicePrefProvider;

  public final javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final javax.inject.Provider<Migrator> versionMigratorProvider;

  public final javax.inject.Provider<ActivityTracker> activityControllerProvider;

  public final javax.inject.Provider<NotificationChannelCleaner> notificationChannelControllerProvider;

  public OwnerApplicationInjector(
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DevicePref> devicePrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<Migrator> versionMigratorProvider,
      javax.inject.Provider<ActivityTracker> activityControllerProvider,
      javax.inject.Provider<NotificationChannelCleaner> notificationChannelControllerProvider) {
    this.accountPrefProvider = accountPrefProvider;
    this.devicePrefProvider = devicePrefProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.versionMigratorProvider = versionMigratorProvider;
    this.activityControllerProvider = activityControllerProvider;
    this.notificationChannelControllerProvider = notificationChannelControllerProvider;
  }

  /**
   * Passes the providers to the constructor by position. All six have distinct types, so a mix-up
   * in this list would not compile.
   */
  public static MembersInjector<OwnerApplication> create(
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DevicePref> devicePrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<Migrator> versionMigratorProvider,
      javax.inject.Provider<ActivityTracker> activityControllerProvider,
      javax.inject.Provider<NotificationChannelCleaner> notificationChannelControllerProvider) {
    return new OwnerApplicationInjector(accountPrefProvider, devicePrefProvider, logErrorFunctionsProvider, versionMigratorProvider, activityControllerProvider, notificationChannelControllerProvider);
  }

  @Override
  public void injectMembers(OwnerApplication instance) {
    // The Lazy wrappers delay the AccountPref and DevicePref lookups until the application calls
    // get. From then on, each wrapper returns the same cached value.
    injectAccountPref(instance, DoubleCheck.lazy(accountPrefProvider));
    injectDevicePref(instance, DoubleCheck.lazy(devicePrefProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    // The migrator and the dependencies on the lines around it are built right away. Anything
    // their construction needs must already be available when the application is injected.
    injectVersionMigrator(instance, versionMigratorProvider.get());
    injectActivityController(instance, activityControllerProvider.get());
    // This is the last assignment. If any eager provider above throws, the fields after it are not
    // assigned and the exception leaves injectMembers.
    injectNotificationChannelController(instance, notificationChannelControllerProvider.get());
  }

  public static void injectAccountPref(OwnerApplication instance, Lazy<AccountPref> accountPref) {
    instance.accountPref = accountPref;
  }

  public static void injectDevicePref(OwnerApplication instance, Lazy<DevicePref> devicePref) {
    instance.devicePref = devicePref;
  }

  public static void injectLogErrorFunctions(OwnerApplication instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  /**
   * Overwrites the field, so a second injectMembers call replaces the migrator with whatever the
   * provider returns then.
   */
  public static void injectVersionMigrator(OwnerApplication instance, Migrator versionMigrator) {
    instance.versionMigrator = versionMigrator;
  }

  public static void injectActivityController(OwnerApplication instance,
      ActivityTracker activityController) {
    instance.activityController = activityController;
  }

  public static void injectNotificationChannelController(OwnerApplication instance,
      NotificationChannelCleaner notificationChannelController) {
    instance.notificationChannelController = notificationChannelController;
  }
}
