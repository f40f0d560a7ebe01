/*
 * Produces the ViewModelProvider.Factory that WebViewModule assembles from bundle extras and a
 * context supplier, the same type WebViewActivityMembersInjector injects into the activity first.
 * get() resolves both dependencies and then calls the static provide method, which performs the
 * null check.
 */
package app.webview.ui;

import androidx.lifecycle.ViewModelProvider;
import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ViewModelProvider.Factory built from the bundle extras and context supplier. Nothing is kept, so each
 * get() makes a new module call.
 */
public final class ViewModelProviderFactoryFactory implements Provider<ViewModelProvider.Factory> {
  public final WebViewModule module;

  /**
   * Resolved on each get() and passed as the module's first argument.
   */
  public final Provider<BundleExtras> intentExtractor;

  /**
   * Resolved after intentExtractor on each get() and passed as the second argument.
   */
  public final Provider<ContextSupplier> contextSupplier;

  public ViewModelProviderFactoryFactory(WebViewModule module,
                                         Provider<BundleExtras> intentExtractor,
                                         Provider<ContextSupplier> contextSupplier) {
    this.module = module;
    this.intentExtractor = intentExtractor;
    this.contextSupplier = contextSupplier;
  }

  public static ViewModelProviderFactoryFactory create(WebViewModule module,
                                                       Provider<BundleExtras> intentExtractor,
                                                       Provider<ContextSupplier> contextSupplier) {
    return new ViewModelProviderFactoryFactory(module, intentExtractor, contextSupplier);
  }

  public static ViewModelProvider.Factory provideViewModelProviderFactory(WebViewModule module,
                                                        BundleExtras intentExtractor,
                                                        ContextSupplier contextSupplier) {
    // Usable without a Provider instance when the caller already holds both dependencies; a null
    // factory from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelProviderFactory(module, intentExtractor.get(), contextSupplier.get());
  }
}
