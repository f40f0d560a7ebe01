package app.webview.ui;

import app.bundle.BundleExtras;
import app.bundle.ContextSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the e.o.u.b built from the bundle extras and context supplier. Nothing is kept, so each
 * get() makes a new module call.
 */
public final class ViewModelProviderFactoryFactory implements Provider<e.o.u.b> {
  public final WebViewModule module;

  public final Provider<BundleExtras> intentExtractor;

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

  public static e.o.u.b provideViewModelProviderFactory(WebViewModule module,
                                                        BundleExtras intentExtractor,
                                                        ContextSupplier contextSupplier) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelProviderFactory(intentExtractor, contextSupplier));
  }

  @Override
  public e.o.u.b get() {
    // Both dependencies are resolved on every get(), before the module method runs. If either
    // fails, the call fails too.
    return provideViewModelProviderFactory(module, intentExtractor.get(), contextSupplier.get());
  }
}
