/*
 * Fills the injectable fields of a ChatRoomActivity from eight providers that this injector keeps
 * for its whole life. injectMembers first hands five values to BaseActivityInjector: the view
 * model factory, intent extractor, application context, a log handler and the account preference.
 * It then sets the activity's own view model, log handler and toast handler through the static
 * inject methods below. Every value except the account preference is fetched with get() at
 * injection time. The account preference is passed as a Lazy, so its provider runs only when that
 * Lazy is first read.
 */
package app.chatroom.rx;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.pref.AccountPref;
import app.di.BaseActivityInjector;
import app.bundle.BundleExtras;

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomActivity;
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel;

public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> contextProvider;

  /**
   * Feeds the log handler handed to BaseActivityInjector. activityLogErrorFunctionsProvider feeds
   * the activity's own logErrorFunctions field, so the two slots can hold different
   * DebugErrorHandler instances.
   */
  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<AccountPref> accountPrefProvider;

  public final Provider<ChatRoomViewModel> viewModelProvider;

  public final Provider<DebugErrorHandler> activityLogErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  /**
   * Only stores the providers. None of them is called until injectMembers runs.
   */
  public ChatRoomActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<AccountPref> accountPrefProvider, Provider<ChatRoomViewModel> viewModelProvider,
      Provider<DebugErrorHandler> activityLogErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextProvider = contextProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.accountPrefProvider = accountPrefProvider;
    this.viewModelProvider = viewModelProvider;
    this.activityLogErrorFunctionsProvider = activityLogErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. logErrorFunctionsProvider and
   * activityLogErrorFunctionsProvider share a type, so swapping them would compile and send each
   * handler to the other slot.
   */
  public static MembersInjector<ChatRoomActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<AccountPref> accountPrefProvider, Provider<ChatRoomViewModel> viewModelProvider,
      Provider<DebugErrorHandler> activityLogErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider) {
    return new ChatRoomActivity_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, contextProvider, logErrorFunctionsProvider, accountPrefProvider, viewModelProvider, activityLogErrorFunctionsProvider, dialogErrorFunctionsProvider);
  }

  /**
   * Writes the field directly, so ChatRoomActivity, which sits in another package, has to expose
   * dialogErrorFunctions as a public field. No null check is made.
   */
  public static void injectDialogErrorFunctions(ChatRoomActivity instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(ChatRoomActivity instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectViewModel(ChatRoomActivity instance, ChatRoomViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // Values go to BaseActivityInjector before the activity's own fields are set. If any
    // provider's get() throws, the fields after it stay unset on this instance.
    BaseActivityInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    BaseActivityInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseActivityInjector.injectAppContext(instance, contextProvider.get());
    BaseActivityInjector.injectLogErrorFunctions0(instance, logErrorFunctionsProvider.get());
    // DoubleCheck.lazy builds a new Lazy on each injection. If the activity never reads it,
    // accountPrefProvider runs zero times; if it reads it three times, the provider runs once and
    // all three reads return the same AccountPref.
    BaseActivityInjector.injectAccountPref0(instance, DoubleCheck.lazy(accountPrefProvider));
    injectViewModel(instance, viewModelProvider.get());
    injectLogErrorFunctions(instance, activityLogErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
  }
}
