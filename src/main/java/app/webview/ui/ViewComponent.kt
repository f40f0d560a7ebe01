/*
 * Declares a component that gives a WebViewInjector for a WebViewModule and injects a
 * WebViewViewModel.
 */
package app.webview.ui

interface ViewComponent {

    fun plus(module: WebViewModule): WebViewInjector

    fun inject(t: WebViewViewModel)

}
