/*
 * Builds a ViewModelProvider.Factory from ChatRoomModule, feeding it a BundleExtras and a
 * ContextSupplier taken from their providers. get() fetches both inputs first, the intent
 * extractor and then the context supplier, and only then calls the module. A failure in either
 * provider therefore means the module is never reached.
 */
package app.chatroom.rx;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

public final class ChatRoomViewModelFactoryProvider implements Provider {
  public final ChatRoomModule module;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<ContextSupplier> contextSupplierProvider;

  /**
   * Stores the module and both input providers. The input providers are called again on every
   * get(), not here.
   */
  public ChatRoomViewModelFactoryProvider(ChatRoomModule module,
      Provider<BundleExtras> intentExtractorProvider,
      Provider<ContextSupplier> contextSupplierProvider) {
    this.module = module;
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextSupplierProvider = contextSupplierProvider;
  }

  public static ChatRoomViewModelFactoryProvider create(ChatRoomModule module,
      Provider<BundleExtras> intentExtractorProvider,
      Provider<ContextSupplier> contextSupplierProvider) {
    return new ChatRoomViewModelFactoryProvider(module, intentExtractorProvider, contextSupplierProvider);
  }

  /**
   * Static form for callers that already hold both inputs. A null factory from the module throws
   * NullPointerException.
   */
  public static ViewModelProvider.Factory provideViewModelProviderFactory(ChatRoomModule module,
      BundleExtras intentExtractor, ContextSupplier contextSupplier) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelProviderFactory(module, intentExtractorProvider.get(), contextSupplierProvider.get());
  }
}
