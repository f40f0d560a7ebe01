/*
 * Fills the injectable fields of a HeavyMigrationActivity from eight providers captured at
 * construction. Each injectMembers call fetches a value from every provider. The first five values
 * go through BaseActivityInjector into fields the base activity declares. The last three are
 * written straight into the activity's own fields by the static inject methods below. The account
 * preference is the only dependency passed as a Lazy, so it is not resolved during injection.
 */
package app.migration.heavy;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseActivityInjector;
import app.pref.AccountPref;
import app.bundle.BundleExtras;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import kr.mellevo.pairing.owner.basement.migration.view.HeavyMigrationActivity;

public final class HeavyMigrationActivityInjector
    implements MembersInjector<HeavyMigrationActivity> {

  public final javax.inject.Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;
  public final javax.inject.Provider<BundleExtras> intentExtractorProvider;
  public final javax.inject.Provider<Context> appContextProvider;
  /**
   * Both this provider and logErrorFunctionsProvider supply a DebugErrorHandler. Each is called
   * separately, one for the base activity field and one for the activity's own field, so the two
   * fields may hold different instances.
   */
  public final javax.inject.Provider<DebugErrorHandler> baseLogErrorFunctionsProvider;
  public final javax.inject.Provider<AccountPref> accountPrefProvider;
  public final javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider;
  public final javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider;
  /**
   * The view model is taken straight from this provider, while the ViewModelProvider.Factory only
   * goes into the base activity field.
   */
  public final javax.inject.Provider<HeavyMigrationViewModel> viewModelProvider;

  public HeavyMigrationActivityInjector(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      javax.inject.Provider<HeavyMigrationViewModel> viewModelProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.intentExtractorProvider = intentExtractorProvider;
    this.appContextProvider = appContextProvider;
    this.baseLogErrorFunctionsProvider = baseLogErrorFunctionsProvider;
    this.accountPrefProvider = accountPrefProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(HeavyMigrationActivity instance) {
    // Every provider except accountPrefProvider is called right away. If one throws, the fields
    // set before it keep their values, the later ones are not assigned, and the exception leaves
    // injectMembers.
    BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, appContextProvider.get());
    BaseActivityInjector.injectLogErrorFunctions0(instance, baseLogErrorFunctionsProvider.get());
    // DoubleCheck.lazy defers accountPrefProvider.get() until the activity first calls get on the
    // Lazy, then returns that cached value on every later call.
    BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPrefProvider));
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The arguments are passed to the constructor by position. Two of them share the
   * DebugErrorHandler type, so swapping them would still compile but fill the wrong fields.
   */
  public static MembersInjector<HeavyMigrationActivity> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      javax.inject.Provider<BundleExtras> intentExtractorProvider,
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<DebugErrorHandler> baseLogErrorFunctionsProvider,
      javax.inject.Provider<AccountPref> accountPrefProvider,
      javax.inject.Provider<DebugErrorHandler> logErrorFunctionsProvider,
      javax.inject.Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      javax.inject.Provider<HeavyMigrationViewModel> viewModelProvider) {
    return new HeavyMigrationActivityInjector(viewModelProviderFactoryProvider, intentExtractorProvider, appContextProvider, baseLogErrorFunctionsProvider, accountPrefProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider);
  }

  /**
   * HeavyMigrationActivity lives in another package, so the fields written by these static setters
   * must be public.
   */
  public static void injectLogErrorFunctions(HeavyMigrationActivity instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectDialogErrorFunctions(HeavyMigrationActivity instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  /**
   * Overwrites any value already in the field, so a second injectMembers call replaces all eight
   * fields.
   */
  public static void injectViewModel(HeavyMigrationActivity instance,
      HeavyMigrationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
