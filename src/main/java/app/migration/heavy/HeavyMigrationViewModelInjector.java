/*
 * Injects the fields of a HeavyMigrationViewModel from eight providers captured at construction.
 * Six providers feed the view model's own fields through the static inject methods below. The
 * AccountPref and UserController values arrive as Lazy wrappers and are resolved on first use. The
 * other dependencies are created while injectMembers runs.
 */
package app.migration.heavy;

import android.content.Context;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.error.handling.ErrorHandler;
import app.viewmodel.inject.BaseActivityInjector;
import app.migration.runner.Migrator;
import app.pref.AccountPref;
import app.bundle.BundleExtras;
import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import kr.mellevo.pairing.owner.common.controller.UserController;

/**
 * Injects a HeavyMigrationViewModel: the intent extractor and app context through
 * BaseActivityInjector, then the fields the view model declares itself.
 */
public final class HeavyMigrationViewModelInjector
    implements MembersInjector<HeavyMigrationViewModel> {

  public final javax.inject.Provider<BundleExtras> intentExtractorProvider;

  public final javax.inject.Provider<Context> appContextProvider;

  public final javax.inject.Provider<AccountPref> accountPrefProvider;

  public final javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * This provider's ErrorHandler is stored as api2ErrorFunctions. It is fetched eagerly, so it is
   * built during injection even if the view model never reports an error.
   */
  public final javax.inject.Provider<ErrorHandler> api2ErrorFunctionsProvider;

  public final javax.inject.Provider<Migrator> versionMigratorProvider;

  public final javax.inject.Provider<UserController> userControllerProvider;

  public HeavyMigrationViewModelInjector(
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      javax.inject.Provider<ErrorHandler> api2ErrorFunctionsProvider,
      javax.inject.Provider<Migrator> versionMigratorProvider,
      javax.inject.Provider<UserController> userControllerProvider) {
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.accountPrefProvider = accountPrefProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.api2ErrorFunctionsProvider = api2ErrorFunctionsProvider;
    this.versionMigratorProvider = versionMigratorProvider;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, passing the eight providers to the constructor
   * in the same positional order.
   */
  public static MembersInjector<HeavyMigrationViewModel> create(
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      javax.inject.Provider<ErrorHandler> api2ErrorFunctionsProvider,
      javax.inject.Provider<Migrator> versionMigratorProvider,
      javax.inject.Provider<UserController> userControllerProvider) {
    return new HeavyMigrationViewModelInjector(intentExtractorProvider, appContextProvider, accountPrefProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, api2ErrorFunctionsProvider, versionMigratorProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(HeavyMigrationViewModel instance) {
    // The eager providers are called in this order. If one throws, the fields assigned above it
    // stay set and the ones after it are not assigned.
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
    // A new DoubleCheck wrapper is made on each injectMembers call. Two view models injected here
    // therefore resolve AccountPref separately on their own first use, though the provider may
    // hand both the same object.
    injectAccountPref(instance, DoubleCheck.lazy(accountPrefProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectApi2ErrorFunctions(instance, api2ErrorFunctionsProvider.get());
    injectVersionMigrator(instance, versionMigratorProvider.get());
    // Same deferral as accountPref. The UserController is not obtained until the view model calls
    // get on the Lazy, and it is cached after that.
    injectUserController(instance, DoubleCheck.lazy(userControllerProvider));
  }

  /**
   * HeavyMigrationViewModel is in this same package, so these direct field writes need the fields
   * to be at least package-private.
   */
  public static void injectAccountPref(HeavyMigrationViewModel instance,
      Lazy<AccountPref> accountPref) {
    instance.accountPref = accountPref;
  }

  public static void injectLogErrorFunctions(HeavyMigrationViewModel instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectDialogErrorFunctions(HeavyMigrationViewModel instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectApi2ErrorFunctions(HeavyMigrationViewModel instance,
      ErrorHandler api2ErrorFunctions) {
    instance.api2ErrorFunctions = api2ErrorFunctions;
  }

  /**
   * Unlike userController, the Migrator is fetched eagerly. The view model keeps whichever
   * instance the provider returned until it is injected again.
   */
  public static void injectVersionMigrator(HeavyMigrationViewModel instance,
      Migrator versionMigrator) {
    instance.versionMigrator = versionMigrator;
  }

  public static void injectUserController(HeavyMigrationViewModel instance,
      Lazy<UserController> userController) {
    instance.userController = userController;
  }
}
