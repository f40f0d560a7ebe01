/*
 * Supplies a WebViewViewModel from WebViewModule, the type WebViewActivityMembersInjector's
 * viewModel provider yields, and calls the module again on every get().
 */
package app.webview.ui;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewModel implements Provider<WebViewViewModel> {
  public final WebViewModule module;

  public WebViewModel(WebViewModule module) {
    this.module = module;
  }

  public static WebViewModel create(WebViewModule module) {
    return new WebViewModel(module);
  }

  public static WebViewViewModel provideWebViewViewModel(WebViewModule module) {
    // A null view model causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideWebViewViewModel());
  }

  @Override
  public WebViewViewModel get() {
    return provideWebViewViewModel(module);
  }
}
