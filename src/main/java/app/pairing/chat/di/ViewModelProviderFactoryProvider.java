/*
 * Builds a ViewModelProvider.Factory from ChatListModule, feeding it a BundleExtras and a
 * ContextSupplier. get() pulls both from their providers first, the intent extractor and then the
 * context supplier, and only then calls the module. A failure in either provider therefore means
 * the module is never called.
 */
package app.pairing.chat.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;

public final class ViewModelProviderFactoryProvider implements Provider {
  public final ChatListModule module;

  public final Provider<BundleExtras> intentExtractorProvider;

  public final Provider<ContextSupplier> contextSupplierProvider;

  /**
   * Stores the module and both input providers. No input is fetched here.
   */
  public ViewModelProviderFactoryProvider(ChatListModule module,
      Provider<BundleExtras> intentExtractorProvider,
      Provider<ContextSupplier> contextSupplierProvider) {
    this.module = module;
    this.intentExtractorProvider = intentExtractorProvider;
    this.contextSupplierProvider = contextSupplierProvider;
  }

  public static ViewModelProviderFactoryProvider create(ChatListModule module,
      Provider<BundleExtras> intentExtractorProvider,
      Provider<ContextSupplier> contextSupplierProvider) {
    return new ViewModelProviderFactoryProvider(module, intentExtractorProvider, contextSupplierProvider);
  }

  /**
   * Static form for callers that already hold both inputs. A null factory from the module throws
   * NullPointerException.
   */
  public static ViewModelProvider.Factory provideViewModelProviderFactory(ChatListModule module,
      BundleExtras intentExtractor, ContextSupplier contextSupplier) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelProviderFactory(module, intentExtractorProvider.get(), contextSupplierProvider.get());
  }
}
