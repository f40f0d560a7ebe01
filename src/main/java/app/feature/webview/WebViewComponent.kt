/*
 * Injects a WebViewModel, and combined with a WebViewModule through plus, yields an injector for
 * the fragment.
 */
package app.feature.webview

interface WebViewComponent {

    fun inject(target: WebViewModel)
    operator fun plus(module: WebViewModule): WebViewInjector
}
