/*
 * Hands out the WebViewModel by calling provideSettingViewModel on the stored module; get() and
 * the static helper share one path, so the null check applies to both.
 */
package app.feature.webview;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies WebViewModel from WebViewModule. Nothing is cached here, so every get() asks the
 * module again.
 */
public final class ProvideSettingViewModelFactory implements Provider {
    public final WebViewModule module;

    public ProvideSettingViewModelFactory(WebViewModule module) {
        this.module = module;
    }

    public static ProvideSettingViewModelFactory create(WebViewModule module) {
        return new ProvideSettingViewModelFactory(module);
    }

    /**
     * Throws if the module returns null; otherwise the module's result goes back to the caller
     * untouched.
     */
    public static WebViewModel provideSettingViewModel(WebViewModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingViewModel());
    }

    @Override
    public WebViewModel get() {
        return provideSettingViewModel(module);
    }
}
