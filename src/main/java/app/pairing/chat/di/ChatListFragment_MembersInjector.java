/*
 * Fills a ChatListFragment's injectable fields from six providers. injectMembers sets the view
 * model factory, intent extractor and application context through BaseFragmentInjector. It then
 * sets the fragment's own log handler, toast handler and view model through the static methods
 * below. Nothing is wrapped in a Lazy, so all six providers are called once per injection, and
 * every value is in place by the time injectMembers returns.
 */
package app.pairing.chat.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.chat.ui.DebugErrorHandler;
import app.chat.ui.ToastErrorHandler;
import app.di.BaseFragmentInjector;
import app.bundle.BundleExtras;

import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel;

public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DebugErrorHandler> logErrorFunctionsProvider;

  public final Provider<ToastErrorHandler> dialogErrorFunctionsProvider;

  public final Provider<ChatListViewModel> viewModelProvider;

  /**
   * Stores the providers only. The fragment receives values when injectMembers runs.
   */
  public ChatListFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ChatListViewModel> viewModelProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextProvider = contextProvider;
    this.logErrorFunctionsProvider = logErrorFunctionsProvider;
    this.dialogErrorFunctionsProvider = dialogErrorFunctionsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Mirrors the constructor's parameter order exactly.
   */
  public static MembersInjector<ChatListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<BundleExtras> intentExtractorProvider, Provider<Context> contextProvider,
      Provider<DebugErrorHandler> logErrorFunctionsProvider,
      Provider<ToastErrorHandler> dialogErrorFunctionsProvider,
      Provider<ChatListViewModel> viewModelProvider) {
    return new ChatListFragment_MembersInjector(viewModelProviderFactoryProvider, intentExtractorProvider, contextProvider, logErrorFunctionsProvider, dialogErrorFunctionsProvider, viewModelProvider);
  }

  /**
   * A plain field write with no null check. A null handler passed by a caller is stored as it is.
   */
  public static void injectDialogErrorFunctions(ChatListFragment instance,
      ToastErrorHandler dialogErrorFunctions) {
    instance.dialogErrorFunctions = dialogErrorFunctions;
  }

  public static void injectLogErrorFunctions(ChatListFragment instance,
      DebugErrorHandler logErrorFunctions) {
    instance.logErrorFunctions = logErrorFunctions;
  }

  public static void injectViewModel(ChatListFragment instance, ChatListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // Base values are set before the fragment's own fields. A throw from any get() leaves the
    // later fields unset.
    BaseFragmentInjector.injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    BaseFragmentInjector.injectIntentExtractor(instance, intentExtractorProvider.get());
    BaseFragmentInjector.injectAppContext(instance, contextProvider.get());
    injectLogErrorFunctions(instance, logErrorFunctionsProvider.get());
    injectDialogErrorFunctions(instance, dialogErrorFunctionsProvider.get());
    // The view model is fetched last, after both handlers are already in place.
    injectViewModel(instance, viewModelProvider.get());
  }
}
